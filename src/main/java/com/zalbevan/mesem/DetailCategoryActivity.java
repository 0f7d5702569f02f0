package com.zalbevan.mesem;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalbevan.mesem.adapter.RecyclerViewAdapter;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONParser;
import com.zalbevan.mesem.model.ListItem;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of the category named by the Intent's "CategoryId". Its cart badge,
 * tvBadgeCart, stays hidden until RecyclerViewAdapter adds an item.
 */
public class DetailCategoryActivity extends FragmentActivity {

    private String CategoryId;
    private List<ListItem> listItem = new ArrayList<>();
    private RecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_category);

        CategoryId = getIntent().getStringExtra("CategoryId");

        adapter = new RecyclerViewAdapter(this, listItem);
        ((RecyclerView) findViewById(R.id.rvItem)).setAdapter(adapter);

        findViewById(R.id.btCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailCategoryActivity.this, CartActivity.class));
            }
        });

        new get_item().execute();
    }

    class get_item extends AsyncTask<String, String, String> {

        JSONParser jsonParser = new JSONParser();
        List<ListItem> items = new ArrayList<>();

        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("CategoryId", CategoryId));

            JSONObject json = jsonParser.makeHttpRequest(EndPoint.ITEM, "POST", params);

            try {
                JSONArray item = json.getJSONArray("item");
                for (int i = 0; i < item.length(); i++) {
                    JSONObject c = item.getJSONObject(i);
                    items.add(new ListItem(c.getString("ItemId"), c.getString("ItemName"),
                            c.getString("ItemPrice"), c.getString("ItemStock"), c.getString("ItemImage")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            listItem.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
