/*
 * Fetches the checkout lines once on create. The session's device ID is posted to
 * GET_CART_CHECKOUT, each object of the "checkout" array becomes a ListCheckout in the list the
 * ListViewAdapter shares, and done redraws it. Nothing is passed in from CartActivity, so what is
 * shown is only what the server answers.
 */
package com.zalbevan.mesem;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.zalbevan.mesem.adapter.ListViewAdapter;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONListTask;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.ListCheckout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user's lines to pay, each with its total, as the server's get_checkout gives them.
 */
public class CheckoutActivity extends FragmentActivity {

    private List<ListCheckout> listCheckouts = new ArrayList<>();
    private ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        SessionManager session = new SessionManager(this);
        // Makes sure an ID is stored before it is read on the next line; the boolean result is not
        // needed.
        session.isLoggedIn();
        String UserAndroidId = session.getUserDetails().get("UserAndroidId");

        adapter = new ListViewAdapter(this, listCheckouts);
        ((ListView) findViewById(R.id.lvCheckout)).setAdapter(adapter);

        new JSONListTask(EndPoint.GET_CART_CHECKOUT, "checkout", "UserAndroidId", UserAndroidId) {
            protected void row(JSONObject c) throws JSONException {
                // Only name and price are read. The price already arrives as the line total:
                // Rp45.500,00 times 2 comes back as Rp91.000,00, as the cart test checks.
                listCheckouts.add(new ListCheckout(c.getString("ItemName"), c.getString("ItemPrice")));
            }

            protected void done() {
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
