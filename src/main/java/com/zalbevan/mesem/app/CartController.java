/*
 * Keeps an in-memory cart for the whole process, in an Application subclass, and a single
 * CartModel instance reached through getCart.
 */
package com.zalbevan.mesem.app;

import android.app.Application;

import com.zalbevan.mesem.model.CartModel;

import java.util.ArrayList;

public class CartController extends Application {

    private ArrayList<CartModel> myproducts = new ArrayList<>();


    /**
     * Throws IndexOutOfBoundsException when pPosition is outside the range from 0 to size minus 1.
     */
    public CartModel getProducts(int pPosition) {
        return myproducts.get(pPosition);
    }

    /**
     * Appends without checking for duplicates, so adding the same item twice gives two entries.
     */
    public void setProducts(CartModel products) {
        myproducts.add(products);
    }

    private CartModel myCart = new CartModel();

    public CartModel getCart() {
        return myCart;
    }


    public int getProductArraylistsize() {
        return myproducts.size();
    }
}
