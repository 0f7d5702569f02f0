/*
 * Reads CategoryId from the Intent and posts it to EndPoint.ITEM. Each object of the answer's
 * "item" array becomes a ListItem in the list RecyclerViewAdapter shares, and done redraws it. The
 * cart button only opens CartActivity, which reloads the cart from the server, so lines added here
 * appear there once the adapter's requests have gone through.
 */
package com.zalbevan.mesem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalbevan.mesem.adapter.RecyclerViewAdapter;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONListTask;
import com.zalbevan.mesem.model.ListItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of the category named by the Intent's "CategoryId". Its cart badge,
 * tvBadgeCart, stays hidden until RecyclerViewAdapter adds an item.
 */
public class DetailCategoryActivity extends FragmentActivity {

    private List<ListItem> listItem = new ArrayList<>();
    private RecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_category);

        // A missing extra gives null, which JSONParser sends as the name CategoryId with an empty
        // value.
        String CategoryId = getIntent().getStringExtra("CategoryId");

        adapter = new RecyclerViewAdapter(this, listItem);
        ((RecyclerView) findViewById(R.id.rvItem)).setAdapter(adapter);

        findViewById(R.id.btCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailCategoryActivity.this, CartActivity.class));
            }
        });

        new JSONListTask(EndPoint.ITEM, "item", "CategoryId", CategoryId) {
            protected void row(JSONObject c) throws JSONException {
                // Stock is kept with each item because the row's counter may not exceed it.
                listItem.add(new ListItem(c.getString("ItemId"), c.getString("ItemName"),
                        c.getString("ItemPrice"), c.getString("ItemStock"), c.getString("ItemImage")));
            }

            protected void done() {
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
