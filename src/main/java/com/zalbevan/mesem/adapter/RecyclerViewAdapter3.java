/*
 * Shows a list of online transactions as cards, each with its order number and an icon chosen from
 * its status code. The caller supplies the list once through the constructor. RecyclerView then
 * calls onCreateViewHolder to inflate cards, onBindViewHolder to fill them by position, and
 * getItemCount to size the list.
 */
package com.zalbevan.mesem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbevan.mesem.R;
import com.zalbevan.mesem.model.ListTransaction;

import java.util.List;

public class RecyclerViewAdapter3 extends RecyclerView.Adapter<RecyclerViewAdapter3.MyViewHolder> {

    private Context mContext;
    private List<ListTransaction> listTransactions;

    /**
     * Caches the order-number text and status icon views when the card is inflated, so binding can
     * reuse them without new lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderNumber;
        public ImageView thumb2;

        public MyViewHolder(View view) {
            super(view);
            tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
            thumb2 = view.findViewById(R.id.thumb2);
        }
    }


    public RecyclerViewAdapter3(Context mContext, List<ListTransaction> listTransactions) {
        this.mContext = mContext;
        this.listTransactions = listTransactions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required, because RecyclerView attaches the row view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card3, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For example, number "1024" with status "2" is shown as "#1024" with the delivery icon.
        final ListTransaction content = listTransactions.get(position);
        holder.tvOrderNumber.setText("#"+content.getOnlineTransactionNumber());
        // Status is compared as an exact string, so a value like "02" or " 2" matches none of the
        // five codes.
        if(content.getOnlineTransactionStatus().equals("0")){
            holder.thumb2.setImageResource(R.drawable.ic_canceled_done);
        }
        if(content.getOnlineTransactionStatus().equals("1")){
            holder.thumb2.setImageResource(R.drawable.ic_checked_done);
        }
        if(content.getOnlineTransactionStatus().equals("2")){
            holder.thumb2.setImageResource(R.drawable.ic_delivery_done);
        }
        if(content.getOnlineTransactionStatus().equals("3")){
            holder.thumb2.setImageResource(R.drawable.ic_process_done);
        }
        if(content.getOnlineTransactionStatus().equals("4")){
            holder.thumb2.setImageResource(R.drawable.ic_write_done);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the size always matches the list the constructor
        // received.
        return listTransactions.size();
    }
}
