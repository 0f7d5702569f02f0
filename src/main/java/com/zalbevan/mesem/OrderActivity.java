package com.zalbevan.mesem;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalbevan.mesem.adapter.RecyclerViewAdapter3;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListTransaction;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user's orders, each with its number and status icon.
 */
public class OrderActivity extends FragmentActivity {

    private String UserAndroidId;
    private List<ListTransaction> listTransactions = new ArrayList<>();
    private RecyclerViewAdapter3 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        SessionManager session = new SessionManager(this);
        session.isLoggedIn();
        UserAndroidId = session.getUserDetails().get("UserAndroidId");

        adapter = new RecyclerViewAdapter3(this, listTransactions);
        ((RecyclerView) findViewById(R.id.rvOrder)).setAdapter(adapter);

        new get_order().execute();
    }

    class get_order extends AsyncTask<String, String, String> {

        JSONParser jsonParser = new JSONParser();
        List<ListTransaction> orders = new ArrayList<>();

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId", UserAndroidId));

            JSONObject json = jsonParser.makeHttpRequest(EndPoint.GET_ORDER_LIST, "POST", params);

            try {
                JSONArray order = json.getJSONArray("order");
                for (int i = 0; i < order.length(); i++) {
                    JSONObject c = order.getJSONObject(i);
                    orders.add(new ListTransaction(c.getString("OnlineTransactionId"),
                            c.getString("OnlineTransactionNumber"), c.getString("OnlineTransactionStatus")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            listTransactions.addAll(orders);
            adapter.notifyDataSetChanged();
        }
    }
}
