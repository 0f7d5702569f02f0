package com.zalbevan.mesem;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.zalbevan.mesem.adapter.ListViewAdapter;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListCheckout;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user's lines to pay, each with its total, as the server's get_checkout gives them.
 */
public class CheckoutActivity extends FragmentActivity {

    private String UserAndroidId;
    private List<ListCheckout> listCheckouts = new ArrayList<>();
    private ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        SessionManager session = new SessionManager(this);
        session.isLoggedIn();
        UserAndroidId = session.getUserDetails().get("UserAndroidId");

        adapter = new ListViewAdapter(this, listCheckouts);
        ((ListView) findViewById(R.id.lvCheckout)).setAdapter(adapter);

        new get_checkout().execute();
    }

    class get_checkout extends AsyncTask<String, String, String> {

        JSONParser jsonParser = new JSONParser();
        List<ListCheckout> lines = new ArrayList<>();

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId", UserAndroidId));

            JSONObject json = jsonParser.makeHttpRequest(EndPoint.GET_CART_CHECKOUT, "POST", params);

            try {
                JSONArray checkout = json.getJSONArray("checkout");
                for (int i = 0; i < checkout.length(); i++) {
                    JSONObject c = checkout.getJSONObject(i);
                    lines.add(new ListCheckout(c.getString("ItemName"), c.getString("ItemPrice")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            listCheckouts.addAll(lines);
            adapter.notifyDataSetChanged();
        }
    }
}
