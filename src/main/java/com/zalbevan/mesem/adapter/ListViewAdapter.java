/*
 * Binds a list of ListCheckout entries to a ListView, one row per entry showing its item name and
 * price as text. The list is kept by reference, so getCount, getItem and getView read whatever the
 * caller's list holds at the moment the ListView asks.
 */
package com.zalbevan.mesem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbevan.mesem.R;
import com.zalbevan.mesem.model.ListCheckout;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {

    // Declare Variables

    //Context
    private Context mContext;

    //Strings
    private  String itemName;
    private  String itemPrice;

    //List
    private List<ListCheckout> listCheckouts;

    /**
     * The context is used only to reach the layout inflater in getView.
     */
    public ListViewAdapter(Context context, List<ListCheckout> listCheckouts){
        mContext = context;
        this.listCheckouts = listCheckouts;
    }

    @Override
    public int getCount() {
        return listCheckouts.size();
    }

    @Override
    public Object getItem(int position) {
        return listCheckouts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Position indexes straight into the list, so it must lie in 0..getCount()-1.
        final ListCheckout content = listCheckouts.get(position);

        // A fresh row is inflated from list_content_checkout on every call; the view argument
        // passed in is not reused.
        View viewRow = ((LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.list_content_checkout, null, true);

        TextView ItemName = viewRow.findViewById(R.id.tvNameItem);

        TextView ItemPrice = viewRow.findViewById(R.id.tvPriceItem);

        // Capture position and set to the TextViews
        ItemName.setText(content.getItemName());

        // The price string is shown exactly as stored, with no formatting here.
        ItemPrice.setText(content.getItemPrice());


        return viewRow;
    }
}
