/*
 * Loads one order's items on create. Both the session's device ID and the OnlineTransactionId from
 * the Intent are posted to GET_ORDER_DETAIL. Each object of the "item" array becomes a
 * ListOrderItem in the list ListViewAdapter2 shares, and done redraws it.
 */
package com.zalbevan.mesem;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.zalbevan.mesem.adapter.ListViewAdapter2;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONListTask;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListOrderItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of the order named by the Intent's "OnlineTransactionId".
 */
public class DetailOrderActivity extends FragmentActivity {

    private List<ListOrderItem> listOrderItems = new ArrayList<>();
    private ListViewAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);

        SessionManager session = new SessionManager(this);
        // Stores this device's ID first when none is kept, so the read below is not null.
        session.isLoggedIn();
        String UserAndroidId = session.getUserDetails().get("UserAndroidId");
        String OnlineTransactionId = getIntent().getStringExtra("OnlineTransactionId");

        adapter = new ListViewAdapter2(this, listOrderItems);
        ((ListView) findViewById(R.id.lvDetailOrder)).setAdapter(adapter);

        // Both pairs go in one varargs list as name, value, name, value, so the server receives
        // them as two form fields in this order.
        new JSONListTask(EndPoint.GET_ORDER_DETAIL, "item", "UserAndroidId", UserAndroidId,
                "OnlineTransactionId", OnlineTransactionId) {
            protected void row(JSONObject c) throws JSONException {
                listOrderItems.add(new ListOrderItem(c.getString("ItemName"), c.getString("ItemQty"), c.getString("ItemPrice")));
            }

            protected void done() {
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
