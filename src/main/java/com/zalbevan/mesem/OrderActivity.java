/*
 * Loads the session user's orders once on create. The device ID is posted to GET_ORDER_LIST, and
 * each object of the "order" array becomes a ListTransaction in the list RecyclerViewAdapter3
 * shares. done then redraws it. A failed request leaves the list empty, since the missing array is
 * caught before done runs.
 */
package com.zalbevan.mesem;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalbevan.mesem.adapter.RecyclerViewAdapter3;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONListTask;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListTransaction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user's orders, each with its number and status icon.
 */
public class OrderActivity extends FragmentActivity {

    private List<ListTransaction> listTransactions = new ArrayList<>();
    private RecyclerViewAdapter3 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        SessionManager session = new SessionManager(this);
        // Ensures an ID is stored before the read on the next line.
        session.isLoggedIn();
        String UserAndroidId = session.getUserDetails().get("UserAndroidId");

        adapter = new RecyclerViewAdapter3(this, listTransactions);
        ((RecyclerView) findViewById(R.id.rvOrder)).setAdapter(adapter);

        new JSONListTask(EndPoint.GET_ORDER_LIST, "order", "UserAndroidId", UserAndroidId) {
            protected void row(JSONObject c) throws JSONException {
                // The id is kept beside the number and status because DetailOrderActivity looks up
                // an order by its OnlineTransactionId.
                listTransactions.add(new ListTransaction(c.getString("OnlineTransactionId"),
                        c.getString("OnlineTransactionNumber"), c.getString("OnlineTransactionStatus")));
            }

            protected void done() {
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
