/*
 * Shows cart entries as cards with name, line total, quantity and a Volley-loaded image. The line
 * total is unit price times quantity, parsed from the "Rp15.000,00" style price text and written
 * back in the same style. The holder's minus and plus buttons change the quantity, adjust the
 * shown total by one unit price and send UPDATE_CART; a minus tap that leaves the count below 1
 * also drops the row locally and sends REMOVE_CART. Tap values pass to each task through adapter
 * fields that the task copies when constructed, and the context must be a CartActivity, because
 * remove_this casts it to reach the empty-cart text and checkout button.
 */
package com.zalbevan.mesem.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zalbevan.mesem.CartActivity;
import com.zalbevan.mesem.R;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.CustomVolleyRequest;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.CartModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewAdapter2 extends RecyclerView.Adapter<RecyclerViewAdapter2.MyViewHolder>{

    private Context mContext;
    /**
     * Held by reference; removeAt changes the caller's list too.
     */
    private List<CartModel> cartModels;

    private ImageLoader imageLoader;

    //JSON
    private String success;
    private String countbadge;
    private String item_id;

    //JSON values id
    private String getCount;
    private String getId;
    private String UserAndroidId;

    //Empty list view
    private TextView emptyText;
    private Button btCheckout;

    //Currency
    private  NumberFormat rupiahFormat;
    /**
     * Scratch fields used by the holder's click handler for the price text; onBindViewHolder uses
     * its own locals for all but integer_number.
     */
    private  String number,integer_number,rupiah;
    private  String CurrencySymbol, CurrencyIndonesia;


    /**
     * Removes the entry from the list, then tells the RecyclerView which row went away and rebinds
     * the rows that moved up so their positions stay current.
     */
    public void removeAt(int position) {
        // Position must be a valid index, or List.remove throws IndexOutOfBoundsException.
        cartModels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, cartModels.size());
    }

    public RecyclerViewAdapter2(Context mContext, List<CartModel> cartModels) {
        this.mContext = mContext;
        this.cartModels = cartModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        final CartModel content = cartModels.get(position);

        holder.name2.setText(content.getItemName());

        final String num = content.getItemPrice();
        // Strips the currency text to bare digits, e.g. "Rp15.000,00" to "15000"; any other
        // characters left in the price make parseInt throw.
        final String Price = num.replace("Rp", "").replace(",00","").replace(".","");
        final Integer Pricef = Integer.parseInt(Price);
        final Integer Qty = Integer.parseInt(content.getItemQty());
        // Line total from unit price and stored quantity, e.g. 15000 × 3 = 45000.
        final Integer Res = Pricef*Qty;

        String CurrencySymbol = "Rp";
        String number = Integer.toString(Res);

        if(number.equals("")){
        /*What to do if the value is empty*/
            integer_number = "0";
        }
        else{
        /*What to do if not empty.*/
            integer_number = number;
        }
        // The German locale groups thousands with dots, so 45000 formats as "45.000", matching the
        // stored price style.
        rupiahFormat = NumberFormat.getInstance(Locale.GERMANY);
        String rupiah = rupiahFormat.format(Double.parseDouble(integer_number));

        // Rebuilds the stored style, e.g. "Rp45.000,00"; the click handler later parses this text
        // back, so both formats must stay in step.
        String CurrencyIndonesia = CurrencySymbol + rupiah + ",00";
        holder.price2.setText(CurrencyIndonesia);

        // The quantity is shown as stored; the click handler reads it back from this text.
        holder.tvCount2.setText(content.getItemQty());

        // Placeholder ic_info while loading and the platform alert icon on failure, then the same
        // URL is handed to the NetworkImageView.
        imageLoader = CustomVolleyRequest.getInstance(mContext).getImageLoader();
        imageLoader.get(content.getItemImage(),
                ImageLoader.getImageListener(holder.thumbnail2,
                        R.drawable.ic_info,
                        android.R.drawable.ic_dialog_alert));
        holder.thumbnail2.setImageUrl(content.getItemImage(), imageLoader);


    }

    @Override
    public int getItemCount() {
        return cartModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView name2, price2, tvCount2;
        public NetworkImageView thumbnail2;
        public Button btMin2, btPlus2;


        /**
         * Per-holder scratch values recomputed on every tap.
         */
        public Integer intCount;
        public Integer intStock;
        public Integer result, result2, getQty, getSinglePrice, getCurrentPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            name2 = itemView.findViewById(R.id.tvTitle2);
            price2 = itemView.findViewById(R.id.tvPrice2);
            thumbnail2 = itemView.findViewById(R.id.thumbnail2);
            tvCount2 = itemView.findViewById(R.id.tvCount2);
            btMin2 = itemView.findViewById(R.id.btMin2);
            btPlus2 = itemView.findViewById(R.id.btPlus2);

            btMin2.setOnClickListener(this);
            btPlus2.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // A holder not bound to a row, for example one being removed, has no adapter position,
            // so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The count before this tap, taken from the counter text rather than the model.
            intCount = Integer.parseInt(tvCount2.getText().toString());
            intStock = Integer.parseInt(cartModels.get(getAdapterPosition()).getItemStock());
            getQty = Integer.parseInt(cartModels.get(getAdapterPosition()).getItemQty());
            final String singlePriceText = cartModels.get(getAdapterPosition()).getItemPrice();
            // Unit price digits, parsed the same way as in onBindViewHolder.
            final String singlePriceDigits = singlePriceText.replace("Rp","").replace(",00","").replace(".","");
            getSinglePrice = Integer.parseInt(singlePriceDigits);

            final String currentPriceText = price2.getText().toString();
            // The shown line total is parsed back from the text written at bind time or by an
            // earlier tap, so that text must keep the "Rp…,00" form.
            final String currentPriceDigits = currentPriceText.replace("Rp","").replace(",00","").replace(".","");
            getCurrentPrice = Integer.parseInt(currentPriceDigits);

            SessionManager session;
            session = new SessionManager(mContext);
            session.isLoggedIn();

            // Get user data from session
            final HashMap<String, String> user = session.getUserDetails();

            // The user id and getId below must be set before a task is built, since each task
            // copies them when constructed.
            UserAndroidId = user.get("UserAndroidId");

            getId = cartModels.get(getAdapterPosition()).getItemId();
            if (v==btMin2){
                // Minus from a positive count lowers it by one and subtracts one unit price, e.g.
                // "Rp45.000,00" with unit 15000 becomes "Rp30.000,00", then sends the new count.
                if (intCount != 0){
                    result = intCount - 1;
                    getCount = Integer.toString(result);
                    tvCount2.setText(getCount);

                    //Currency Calc
                    result2 = getCurrentPrice-getSinglePrice;

                    CurrencySymbol = "Rp";
                    number = Integer.toString(result2);

                    if(number.equals("")){
                    /*What to do if the value is empty*/
                        integer_number = "0";
                    }
                    else{
                    /*What to do if not empty.*/
                        integer_number = number;
                    }
                    rupiahFormat = NumberFormat.getInstance(Locale.GERMANY);
                    rupiah = rupiahFormat.format(Double.parseDouble(integer_number));

                    CurrencyIndonesia = CurrencySymbol + rupiah + ",00";
                    price2.setText(CurrencyIndonesia);

                    // Built after getCount is set, so the task sends this tap's count.
                    new update_qty().execute();
                }
                // This tests the count before the tap, so a minus at 1 first sends count 0 and
                // then removes the row.
                if (intCount < 2){
                    // The row is removed locally before the server replies; getId was read above,
                    // so the removal task still sends this item's id.
                    removeAt(getAdapterPosition());
                    new remove_this().execute();
                }
            }

            if (v==btPlus2){
                // Plus is allowed until the count equals stock; the shown total grows by one unit
                // price, e.g. "Rp30.000,00" with unit 15000 becomes "Rp45.000,00".
                if (!intCount.equals(intStock)){
                    result = intCount + 1;
                    getCount = Integer.toString(result);
                    tvCount2.setText(getCount);

                    //Currency
                    result2 = getCurrentPrice+getSinglePrice;

                    CurrencySymbol = "Rp";
                    number = Integer.toString(result2);
                    if(number.equals("")){
                    /*What to do if the value is empty*/
                        integer_number = "0";
                    }
                    else{
                    /*What to do if not empty.*/
                        integer_number = number;
                    }
                    rupiahFormat = NumberFormat.getInstance(Locale.GERMANY);
                    rupiah = rupiahFormat.format(Double.parseDouble(integer_number));

                    CurrencyIndonesia = CurrencySymbol + rupiah + ",00";
                    price2.setText(CurrencyIndonesia);

                    // Sends the raised count, captured when the task is built.
                    new update_qty().execute();
                }
            }
        }
    }

    /**
     * Sends the user id, item id and new quantity from the tap that built it to UPDATE_CART; its
     * copies are fixed at construction.
     */
    class update_qty extends AsyncTask<String, String, String> {

        //Another JsonParser
        JSONParser jsonParser = new JSONParser();
        //This tap's values, taken when the task is made, before another tap sets the adapter's again
        String UserAndroidId = RecyclerViewAdapter2.this.UserAndroidId, getId = RecyclerViewAdapter2.this.getId,
                getCount = RecyclerViewAdapter2.this.getCount;


        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId",UserAndroidId));
            params.add(new BasicNameValuePair("ItemId",getId));
            params.add(new BasicNameValuePair("ItemQty",getCount));

            //Getting JSON
            JSONObject json = jsonParser.makeHttpRequest(EndPoint.UPDATE_CART, "POST", params);

            //Parsing JSON Variable
            try {

                // Only success is read and logged; a missing key prints a trace and nothing else
                // changes.
                success = json.getString("success");

                Log.e("error", "nilai sukses="+success);


            }catch(JSONException e){

                e.printStackTrace();


            }
            return null;
        }

        protected void onPostExecute(String file_url) {

        }
    }

    //Remove Item
    class remove_this extends AsyncTask<String, String, String> {

        //Another JsonParser
        JSONParser jsonParser = new JSONParser();
        //This tap's values, taken when the task is made, before another tap sets the adapter's again
        String UserAndroidId = RecyclerViewAdapter2.this.UserAndroidId, getId = RecyclerViewAdapter2.this.getId;


        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The view lookups here only fetch references; the views are changed only inside runnables
         * posted to the UI thread.
         */
        protected String doInBackground(String... args) {

            // mContext must be a CartActivity, or these casts throw ClassCastException.
            emptyText = ((CartActivity)mContext).findViewById(R.id.tv_no_data);
            btCheckout = ((CartActivity)mContext).findViewById(R.id.btCheckout);

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId",UserAndroidId));
            params.add(new BasicNameValuePair("ItemId",getId));

            //Getting JSON
            JSONObject json = jsonParser.makeHttpRequest(EndPoint.REMOVE_CART, "POST", params);

            //Parsing JSON Variable
            try {

                success = json.getString("success");
                item_id = json.getString("item_id");
                countbadge = json.getString("countbadge");

                // A server count of "0" means the cart is now empty: the no-data text is shown and
                // the checkout button hidden.
                if (countbadge.equals("0")){

                    ((CartActivity) mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            emptyText.setVisibility(View.VISIBLE);
                            btCheckout.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                Log.e("error", "nilai sukses="+success+" item_id = "+item_id);

            }catch(JSONException e){

                e.printStackTrace();

                ((CartActivity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        emptyText.setVisibility(View.VISIBLE);
                        btCheckout.setVisibility(View.INVISIBLE);
                    }
                });
            }
            // Nothing is returned; onPostExecute has no work to do.
            return null;
        }

        protected void onPostExecute(String file_url) {

        }
    }

}
