package com.zalbevan.mesem;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.zalbevan.mesem.adapter.ListViewAdapter2;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListOrderItem;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of the order named by the Intent's "OnlineTransactionId".
 */
public class DetailOrderActivity extends FragmentActivity {

    private String UserAndroidId;
    private String OnlineTransactionId;
    private List<ListOrderItem> listOrderItems = new ArrayList<>();
    private ListViewAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);

        SessionManager session = new SessionManager(this);
        session.isLoggedIn();
        UserAndroidId = session.getUserDetails().get("UserAndroidId");
        OnlineTransactionId = getIntent().getStringExtra("OnlineTransactionId");

        adapter = new ListViewAdapter2(this, listOrderItems);
        ((ListView) findViewById(R.id.lvDetailOrder)).setAdapter(adapter);

        new get_detail().execute();
    }

    class get_detail extends AsyncTask<String, String, String> {

        JSONParser jsonParser = new JSONParser();
        List<ListOrderItem> items = new ArrayList<>();

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("UserAndroidId", UserAndroidId));
            params.add(new BasicNameValuePair("OnlineTransactionId", OnlineTransactionId));

            JSONObject json = jsonParser.makeHttpRequest(EndPoint.GET_ORDER_DETAIL, "POST", params);

            try {
                JSONArray item = json.getJSONArray("item");
                for (int i = 0; i < item.length(); i++) {
                    JSONObject c = item.getJSONObject(i);
                    items.add(new ListOrderItem(c.getString("ItemName"), c.getString("ItemQty"), c.getString("ItemPrice")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            listOrderItems.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
