/*
 * Drives CartActivity and CheckoutActivity under Robolectric against the shop server reached
 * through TestShop. Each test fills a fresh device's cart with add and opens the screen with open.
 * After taps it calls TestShop.settle, then compares both the rows on screen and the server's own
 * cart read back by serverCart. Prices are rupiah strings, and every expected total is the unit
 * price times the quantity.
 */
package com.zalbevan.mesem;

import static com.zalbevan.mesem.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.zalbevan.mesem.app.EndPoint;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    /**
     * A new name per test instance, and JUnit builds one instance per test method, so each test
     * starts with a server cart no other test has touched.
     */
    private final String device = "cart-" + System.nanoTime();

    private void add(String id, String name, String price, String qty) {
        // Puts the line on the server directly through ADD_CART, without any screen; the image URL
        // is built from the id and is never asserted.
        TestShop.server(EndPoint.ADD_CART, "UserAndroidId", device, "ItemId", id, "ItemName", name,
                "ItemPrice", price, "ItemQty", qty, "ItemImage", "http://www.shop.example/file/barang/" + id + ".png");
    }

    private CartActivity open() throws Exception {
        // The profile check in MainActivityTest shows useDevice sets the session's ID, so it must
        // come before the activity is built and its load is sent.
        TestShop.useDevice(device);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The load is an AsyncTask started in onCreate, so settle is called before any row is
        // read.
        TestShop.settle();
        return activity;
    }

    private JSONArray serverCart() throws Exception {
        return TestShop.server(EndPoint.GET_CART, "UserAndroidId", device).getJSONArray("cart");
    }

    @Test
    public void cartListsLineTotalsAndAnEmptyCartShowsNoData() throws Exception {
        // Opened before any add, so the load returns no line and done switches to the empty state.
        CartActivity empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.btCheckout).getVisibility());

        add("102", "Kacang Mete", "Rp45.500,00", "3");
        add("202", "Teh Melati", "Rp15.000,00", "1");
        CartActivity activity = open();
        RecyclerView lines = activity.findViewById(R.id.rvCart);
        assertEquals(2, lines.getAdapter().getItemCount());
        View row = TestShop.row(lines, 0);
        assertEquals("Kacang Mete", text(row, R.id.tvTitle2));
        // The row shows the line total, Rp45.500,00 times 3 giving Rp136.500,00, while tvCount2
        // keeps the quantity.
        assertEquals("Rp136.500,00", text(row, R.id.tvPrice2));
        assertEquals("3", text(row, R.id.tvCount2));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btCheckout).getVisibility());
    }

    @Test
    public void plusAndMinusChangeTheLineUpToItsStock() throws Exception {
        add("201", "Kopi Gayo", "Rp85.000,00", "2");
        View row = TestShop.row((RecyclerView) open().findViewById(R.id.rvCart), 0);

        // Kopi Gayo enters with quantity 2 and plus leaves it at 2, so the test takes 2 as its
        // stock. The catalogue test stops the same item at 2 too.
        row.findViewById(R.id.btPlus2).performClick();
        assertEquals("2", text(row, R.id.tvCount2));
        row.findViewById(R.id.btMin2).performClick();
        assertEquals("1", text(row, R.id.tvCount2));
        assertEquals("Rp85.000,00", text(row, R.id.tvPrice2));
        // The lowered quantity must have reached the server, not only the row.
        TestShop.settle();
        assertEquals("1", serverCart().getJSONObject(0).getString("ItemQty"));

        row.findViewById(R.id.btPlus2).performClick();
        // Back to 2 units: 85.000 times 2 is Rp170.000,00.
        assertEquals("Rp170.000,00", text(row, R.id.tvPrice2));
        TestShop.settle();
        assertEquals("2", serverCart().getJSONObject(0).getString("ItemQty"));
    }

    @Test
    public void minusOnTheLastUnitRemovesTheLine() throws Exception {
        add("101", "Keripik Singkong", "Rp12.000,00", "1");
        add("202", "Teh Melati", "Rp15.000,00", "1");
        CartActivity activity = open();
        RecyclerView lines = activity.findViewById(R.id.rvCart);

        // Minus on a quantity of 1 removes the line on screen and on the server, leaving only item
        // 202. The empty state stays hidden since one line is left.
        TestShop.row(lines, 0).findViewById(R.id.btMin2).performClick();
        TestShop.settle();
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("202", serverCart().getJSONObject(0).getString("ItemId"));
        assertEquals(1, serverCart().length());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());

        // Removing the last line must switch to the empty state without a reload, since done only
        // does that when the screen loads.
        TestShop.row(lines, 0).findViewById(R.id.btMin2).performClick();
        TestShop.settle();
        assertEquals(0, lines.getAdapter().getItemCount());
        assertEquals(0, serverCart().length());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btCheckout).getVisibility());
    }

    @Test
    public void quickTapsOnQueuedRowsChangeEachTheirOwnLine() throws Exception {
        add("101", "Keripik Singkong", "Rp12.000,00", "2");
        add("102", "Kacang Mete", "Rp45.500,00", "3");
        add("202", "Teh Melati", "Rp15.000,00", "1");
        RecyclerView lines = (RecyclerView) open().findViewById(R.id.rvCart);
        View first = TestShop.row(lines, 0), second = TestShop.row(lines, 1), third = TestShop.row(lines, 2);

        // The four taps are made before the latch from holdTasks is counted down; settle then runs
        // whatever they started.
        CountDownLatch queued = TestShop.holdTasks();
        first.findViewById(R.id.btPlus2).performClick();
        second.findViewById(R.id.btMin2).performClick();
        third.findViewById(R.id.btMin2).performClick();
        third.findViewById(R.id.btMin2).performClick();
        queued.countDown();
        TestShop.settle();

        // Traced: 101 goes from 2 to 3, 102 from 3 to 2, and 202 is removed on its first minus.
        // The second minus on that removed row must change no other line, leaving two lines with
        // quantities 3 and 2.
        assertEquals(2, lines.getAdapter().getItemCount());
        JSONArray cart = serverCart();
        assertEquals(2, cart.length());
        assertEquals("3", cart.getJSONObject(0).getString("ItemQty"));
        assertEquals("2", cart.getJSONObject(1).getString("ItemQty"));
    }

    @Test
    public void checkoutListsTheLinesToPay() throws Exception {
        add("102", "Kacang Mete", "Rp45.500,00", "2");
        add("203", "Sirup Markisa", "Rp27.000,00", "1");
        CartActivity cart = open();
        cart.findViewById(R.id.btCheckout).performClick();
        // Robolectric records the Intent from btCheckout instead of launching it, so the test
        // builds CheckoutActivity from that Intent.
        Intent started = shadowOf(cart).getNextStartedActivity();
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, started).setup().get();
        TestShop.settle();

        ListView lines = activity.findViewById(R.id.lvCheckout);
        assertEquals(2, lines.getAdapter().getCount());
        View row = lines.getAdapter().getView(0, null, lines);
        assertEquals("Kacang Mete", text(row, R.id.tvNameItem));
        // The checkout row shows the line total as the server gives it: Rp45.500,00 times 2 is
        // Rp91.000,00.
        assertEquals("Rp91.000,00", text(row, R.id.tvPriceItem));
    }
}
