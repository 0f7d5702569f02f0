/*
 * Shows shop items as cards with name, price, an image loaded by Volley, a quantity counter and an
 * add-to-cart button. The holder's minus and plus buttons move the counter between 0 and the
 * item's stock, keeping the count only in the counter's text. Tapping add-to-cart copies that
 * row's values into adapter fields and starts add_to_cart, which snapshots them, posts them to the
 * ADD_CART endpoint and, from the response, shows or hides the cart badge in the hosting
 * DetailCategoryActivity. The context passed in must be that activity, because the task casts it
 * to reach the badge view.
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
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zalbevan.mesem.DetailCategoryActivity;
import com.zalbevan.mesem.R;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.CustomVolleyRequest;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>{

    private Context mContext;
    private List<ListItem> listItem;

    /**
     * Shared by every holder; each click re-reads them from the tapped row before use, so they
     * carry nothing from one tap to the next.
     */
    private Integer intCount;
    private Integer intStock;
    private Integer result;
    private String getCount;
    private ImageLoader imageLoader;

    /*Cart*/
    private String getTotal;

    //JSON
    private String success;
    /**
     * Badge count from the latest ADD_CART response, read by the runnable the task posts to the UI
     * thread.
     */
    private String countbadge;
    private String user_id;

    //JSON values id
    private String getId;
    private String getImage;
    private String getName;
    private String getPrice;
    /**
     * Together with getId, getImage, getName, getPrice and getTotal, set by the add-cart click and
     * copied into a new add_to_cart task when it is constructed.
     */
    private String UserAndroidId;
    //Action bar notification
    private TextView tvBadgeCart;


    public RecyclerViewAdapter(Context mContext, List<ListItem> listItem) {
        this.mContext = mContext;
        this.listItem = listItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // Final so the click listener below can capture this row's item.
        final ListItem content = listItem.get(position);

        holder.name.setText(content.getItemName());
        holder.price.setText(content.getItemPrice());

        // Shows ic_info while the image loads and the platform alert icon if it fails; the
        // NetworkImageView is then given the same URL and loader.
        imageLoader = CustomVolleyRequest.getInstance(mContext).getImageLoader();
        imageLoader.get(content.getItemImage(),
                ImageLoader.getImageListener(holder.thumbnail,
                        R.drawable.ic_info,
                        android.R.drawable.ic_dialog_alert));
        holder.thumbnail.setImageUrl(content.getItemImage(), imageLoader);

        final List<HashMap<String, String>> arrItem = new ArrayList<HashMap<String, String>>();

        // User Session Manager
        SessionManager session;
        // User details are read once per bind and captured by the listener, so the id sent is the
        // one stored when the row was last bound.
        session = new SessionManager(mContext);
        session.isLoggedIn();

        // Get user data from session
        final HashMap<String, String> user = session.getUserDetails();

        // The listener is replaced on every bind, so a recycled holder's button always acts on the
        // item it currently shows.
        holder.btAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAndroidId = user.get("UserAndroidId");

                // The quantity sent is whatever the counter text shows at the tap, including 0.
                getTotal= holder.tvCount.getText().toString();

                getId = content.getItemId();
                getImage = content.getItemImage();
                getName = content.getItemName();
                getPrice = content.getItemPrice();

                // The fields above must be set before this line, because the task copies them in
                // its field initializers; the toast appears at once, before any server reply.
                new add_to_cart().execute();
                Toast.makeText(mContext,getName+" telah ditambahkan kedalam keranjang.",Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * One task per tap; it keeps its own copies of the tap's values, so a later tap that
     * overwrites the adapter fields does not change a request already made.
     */
    class add_to_cart extends AsyncTask<String, String, String> {

        //Another JsonParser
        JSONParser jsonParser = new JSONParser();
        //This tap's values, taken when the task is made, before another tap sets the adapter's again
        String UserAndroidId = RecyclerViewAdapter.this.UserAndroidId, getId = RecyclerViewAdapter.this.getId,
                getName = RecyclerViewAdapter.this.getName, getPrice = RecyclerViewAdapter.this.getPrice,
                getTotal = RecyclerViewAdapter.this.getTotal, getImage = RecyclerViewAdapter.this.getImage;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId",UserAndroidId));
            params.add(new BasicNameValuePair("ItemId",getId));
            params.add(new BasicNameValuePair("ItemName",getName));
            params.add(new BasicNameValuePair("ItemPrice",getPrice));
            params.add(new BasicNameValuePair("ItemQty",getTotal));
            params.add(new BasicNameValuePair("ItemImage",getImage));

            //Getting JSON
            JSONObject json = jsonParser.makeHttpRequest(EndPoint.ADD_CART, "POST", params);

            //Parsing JSON Variable
            try {

                // getString throws JSONException when a key is missing, so a reply lacking
                // success, user_id or countbadge skips the badge update and only prints the trace.
                success = json.getString("success");
                user_id = json.getString("user_id");
                countbadge = json.getString("countbadge");

                Log.e("error", "nilai sukses="+success+" user_id = "+user_id+"Count = "+countbadge);

                ((DetailCategoryActivity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Badge view is looked up in the hosting activity each time, on the UI
                        // thread where views may be changed.
                        tvBadgeCart = ((DetailCategoryActivity) mContext).findViewById(R.id.tvBadgeCart);

                        // Any count other than "0", e.g. "3", shows the badge with that text; "0"
                        // makes it INVISIBLE, which keeps its layout space.
                        if (!countbadge.equals("0")) {
                            tvBadgeCart.setVisibility(View.VISIBLE);
                            tvBadgeCart.setText(countbadge);

                        } else {
                            tvBadgeCart.setVisibility(View.INVISIBLE);
                        }
                    }
                });

            }catch(JSONException e){
                e.printStackTrace();
            }

            // The result is unused; all UI work is already posted from doInBackground.
            return null;
        }

        protected void onPostExecute(String file_url) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView name, price, tvCount;
        public NetworkImageView thumbnail;
        public Button btMin, btPlus, btAddCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvTitle);
            price = itemView.findViewById(R.id.tvPrice);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            tvCount = itemView.findViewById(R.id.tvCount);
            btMin = itemView.findViewById(R.id.btMin);
            btPlus = itemView.findViewById(R.id.btPlus);
            btAddCart = itemView.findViewById(R.id.btAddCart);
            // The counter's starting text from item_card must be a whole number, or parseInt
            // throws NumberFormatException here.
            intCount = Integer.parseInt(tvCount.getText().toString());

            btMin.setOnClickListener(this);
            btPlus.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {

            // The counter text is the only store of the chosen quantity; stock comes from the item
            // at the holder's current adapter position.
            intCount = Integer.parseInt(tvCount.getText().toString());
            intStock = Integer.parseInt(listItem.get(getAdapterPosition()).getItemStock());

            if (v==btMin){
                // Minus stops at zero: "1" becomes "0", and "0" stays "0".
                if (intCount != 0){
                    result = intCount - 1;
                    getCount = Integer.toString(result);
                    tvCount.setText(getCount);
                }
            }

            if (v==btPlus){
                // Plus stops once the count equals stock: with stock 5, "4" becomes "5" and
                // further taps leave it at 5.
                if (!intCount.equals(intStock)){
                    result = intCount + 1;
                    getCount = Integer.toString(result);
                    tvCount.setText(getCount);
                }
            }
        }
    }
}
