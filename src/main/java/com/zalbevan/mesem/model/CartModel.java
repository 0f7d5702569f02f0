/*
 * Holds one cart entry as plain strings, including its price, quantity and stock, so any
 * arithmetic needs parsing by the caller. It implements Serializable, so Java serialization can
 * carry it.
 */
package com.zalbevan.mesem.model;

import java.io.Serializable;

public class CartModel implements Serializable {
    /**
     * Fields are package-private, so classes in the model package can read them without the
     * getters.
     */
    String ItemId, ItemName, ItemImage, ItemStock;

    String ItemPrice, ItemQty;

    public CartModel() {
    }

    /**
     * Parameter order is id, name, price, qty, stock, image, which differs from the field
     * declaration order; arguments passed by position must follow this order.
     */
    public CartModel(String ItemId, String ItemName, String ItemPrice, String ItemQty, String ItemStock, String ItemImage) {
        this.ItemId = ItemId;
        this.ItemName = ItemName;
        this.ItemPrice = ItemPrice;
        this.ItemQty = ItemQty;
        this.ItemStock = ItemStock;
        this.ItemImage = ItemImage;
    }



    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(String ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public String getItemQty() {
        return ItemQty;
    }

    public void setItemQty(String ItemQty) {
        this.ItemQty = ItemQty;
    }

    public String getItemStock() {
        return ItemStock;
    }

    public void setItemStock(String ItemStock) {
        this.ItemStock = ItemStock;
    }

    public String getItemImage() {
        return ItemImage;
    }

    public void setItemImage(String ItemImage) {
        this.ItemImage = ItemImage;
    }
}
