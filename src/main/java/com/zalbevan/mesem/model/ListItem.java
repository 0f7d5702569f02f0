/*
 * A plain holder filled once from a server row and never changed after. ItemId names the item in
 * later cart requests, and ItemImage is the picture's address. The stock string is what a row's
 * counter is capped by, so callers must parse it before comparing.
 */
package com.zalbevan.mesem.model;

/**
 * One item of a category, as the server's get_barang lists it. Price and stock are kept as
 * strings, like CartModel, and callers parse them.
 */
public class ListItem {
    String ItemId, ItemName, ItemPrice, ItemStock, ItemImage;

    public ListItem(String ItemId, String ItemName, String ItemPrice, String ItemStock, String ItemImage) {
        this.ItemId = ItemId;
        this.ItemName = ItemName;
        this.ItemPrice = ItemPrice;
        this.ItemStock = ItemStock;
        this.ItemImage = ItemImage;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemPrice() {
        return ItemPrice;
    }

    public String getItemStock() {
        return ItemStock;
    }

    public String getItemImage() {
        return ItemImage;
    }
}
