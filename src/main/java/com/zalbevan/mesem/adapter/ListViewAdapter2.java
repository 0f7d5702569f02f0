/*
 * Binds a list of ListOrderItem entries to a ListView, one row per entry showing name, price and
 * quantity. As in the checkout adapter, the caller's list is read live by getCount, getItem and
 * getView rather than copied, so every row reflects the list's contents at the time it is drawn.
 */
package com.zalbevan.mesem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbevan.mesem.R;
import com.zalbevan.mesem.model.ListOrderItem;

import java.util.List;

public class ListViewAdapter2 extends BaseAdapter {

    // Declare Variables

    //Context
    private Context mContext;

    //List
    private List<ListOrderItem> listOrderItems;

    /**
     * The context is only used to obtain the layout inflater when rows are built.
     */
    public ListViewAdapter2(Context context, List<ListOrderItem> listOrderItems){
        mContext = context;
        this.listOrderItems = listOrderItems;
    }

    @Override
    public int getCount() {
        return listOrderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listOrderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Position indexes the list directly and must be within 0..getCount()-1.
        final ListOrderItem content = listOrderItems.get(position);

        // Every call inflates a new list_content_detail row; the recycled view argument is
        // ignored.
        View viewRow = ((LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.list_content_detail, null, true);

        TextView ItemName = viewRow.findViewById(R.id.tvNameItem2);

        TextView ItemPrice = viewRow.findViewById(R.id.tvPriceItem2);

        TextView ItemQty = viewRow.findViewById(R.id.tvQtyItem2);

        // Capture position and set to the TextViews
        ItemName.setText(content.getItemName());

        // The quantity gets an "x" prefix, so a stored quantity "3" is shown as "x3".
        ItemQty.setText("x"+content.getItemQty());

        // The price is shown unformatted, just as the item holds it.
        ItemPrice.setText(content.getItemPrice());


        return viewRow;
    }
}
