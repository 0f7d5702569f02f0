/*
 * Holds an order row's strings as sent; quantity and price are not parsed or multiplied here.
 */
package com.zalbevan.mesem.model;

/**
 * One item of an order, as the server's online_transaction/get_detail lists it.
 */
public class ListOrderItem {
    String ItemName, ItemQty, ItemPrice;

    public ListOrderItem(String ItemName, String ItemQty, String ItemPrice) {
        this.ItemName = ItemName;
        this.ItemQty = ItemQty;
        this.ItemPrice = ItemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemQty() {
        return ItemQty;
    }

    public String getItemPrice() {
        return ItemPrice;
    }
}
