/*
 * Holds what a checkout row shows, both values as strings exactly as the server sent them.
 */
package com.zalbevan.mesem.model;

/**
 * One line to pay, as the server's get_checkout lists it: the price is the line's total.
 */
public class ListCheckout {
    String ItemName, ItemPrice;

    public ListCheckout(String ItemName, String ItemPrice) {
        this.ItemName = ItemName;
        this.ItemPrice = ItemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemPrice() {
        return ItemPrice;
    }
}
