/*
 * Loads the cart once in onCreate. The session supplies the device ID, and JSONListTask posts it
 * to GET_CART. Each object of the "cart" array becomes a CartModel in cartModels, the same list
 * the adapter was given, and done redraws it. The checkout button only opens CheckoutActivity,
 * which fetches its own lines from the server and is handed nothing from this list.
 */
package com.zalbevan.mesem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbevan.mesem.adapter.RecyclerViewAdapter2;
import com.zalbevan.mesem.app.EndPoint;
import com.zalbevan.mesem.helper.JSONListTask;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.CartModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session user's cart. RecyclerViewAdapter2 changes and removes its lines; with no line,
 * tv_no_data shows and btCheckout hides.
 */
public class CartActivity extends FragmentActivity {

    /**
     * row and the adapter both work on this one list object, so it must never be replaced; rows
     * added here only appear once done calls notifyDataSetChanged.
     */
    private List<CartModel> cartModels = new ArrayList<>();
    private RecyclerViewAdapter2 adapter;
    private TextView emptyText;
    private Button btCheckout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        SessionManager session = new SessionManager(this);
        // Called for its side effect, not its result: when no ID is stored yet it stores this
        // device's ANDROID_ID, so the get on the next line finds one.
        session.isLoggedIn();
        String UserAndroidId = session.getUserDetails().get("UserAndroidId");

        emptyText = findViewById(R.id.tv_no_data);
        btCheckout = findViewById(R.id.btCheckout);
        adapter = new RecyclerViewAdapter2(this, cartModels);
        ((RecyclerView) findViewById(R.id.rvCart)).setAdapter(adapter);

        btCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CartActivity.this, CheckoutActivity.class));
            }
        });

        // row and done run in onPostExecute on the main thread, so adding to cartModels needs no
        // locking. A failed request gives an empty JSONObject, the missing "cart" array is caught,
        // and done then shows the empty state.
        new JSONListTask(EndPoint.GET_CART, "cart", "UserAndroidId", UserAndroidId) {
            protected void row(JSONObject c) throws JSONException {
                cartModels.add(new CartModel(c.getString("ItemId"), c.getString("ItemName"), c.getString("ItemPrice"),
                        c.getString("ItemQty"), c.getString("ItemStock"), c.getString("ItemImage")));
            }

            protected void done() {
                adapter.notifyDataSetChanged();
                // Only the empty case changes visibility; a cart with lines keeps whatever
                // visibility the layout gives both views.
                if (cartModels.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                    btCheckout.setVisibility(View.INVISIBLE);
                }
            }
        }.execute();
    }
}
