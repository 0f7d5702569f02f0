/*
 * Drives DetailCategoryActivity under Robolectric. open starts it on a category and waits with
 * TestShop.settle, then the tests tap each row's counter and add button. assertServerCart reads
 * the device's cart back from the server to check what the adds sent. The asserts take category 1
 * to start with items 101 Keripik Singkong and 102, and category 2 to start with Kopi Gayo.
 */
package com.zalbevan.mesem;

import static com.zalbevan.mesem.TestShop.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalbevan.mesem.app.EndPoint;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailCategoryActivityTest {

    private RecyclerView open(String categoryId) throws Exception {
        // Built by hand because CategoryId is the only extra the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailCategoryActivity.class)
                .putExtra("CategoryId", categoryId);
        DetailCategoryActivity activity = Robolectric.buildActivity(DetailCategoryActivity.class, intent).setup().get();
        TestShop.settle();
        return activity.findViewById(R.id.rvItem);
    }

    /** The server's cart for device holds items 101 and 102, in that order, with these quantities. */
    private static void assertServerCart(String device, String qty101, String qty102) throws Exception {
        // Order matters: 101 must come first, the order the adds were made in by both tests that
        // call this.
        JSONArray cart = TestShop.server(EndPoint.GET_CART, "UserAndroidId", device).getJSONArray("cart");
        assertEquals(2, cart.length());
        assertEquals("101", cart.getJSONObject(0).getString("ItemId"));
        assertEquals(qty101, cart.getJSONObject(0).getString("ItemQty"));
        assertEquals("102", cart.getJSONObject(1).getString("ItemId"));
        assertEquals(qty102, cart.getJSONObject(1).getString("ItemQty"));
    }

    @Test
    public void catalogueListsTheCategorysItemsAndStepsWithinStock() throws Exception {
        // A fixed device name is enough here, since this test never adds to the cart.
        TestShop.useDevice("catalogue-device");
        RecyclerView items = open("2");
        assertEquals(3, items.getAdapter().getItemCount());
        View row = TestShop.row(items, 0);
        assertEquals("Kopi Gayo", text(row, R.id.tvTitle));
        assertEquals("Rp85.000,00", text(row, R.id.tvPrice));

        // The counter starts at 0 and minus does not go below it. Three pluses then stop at 2,
        // Kopi Gayo's stock, the same cap the cart test hits.
        row.findViewById(R.id.btMin).performClick();
        assertEquals("0", text(row, R.id.tvCount));
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.btPlus).performClick();
        }
        assertEquals("2", text(row, R.id.tvCount));
        row.findViewById(R.id.btMin).performClick();
        assertEquals("1", text(row, R.id.tvCount));
    }

    @Test
    public void addingItemsFillsTheServersCartAndTheBadge() throws Exception {
        // A fresh device, so the badge and the server cart start empty.
        String device = "add-" + System.nanoTime();
        TestShop.useDevice(device);
        RecyclerView items = open("1");
        // The badge sits beside the list, so it is looked up from the RecyclerView's parent.
        TextView badge = ((View) items.getParent()).findViewById(R.id.tvBadgeCart);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        View first = TestShop.row(items, 0);
        first.findViewById(R.id.btPlus).performClick();
        first.findViewById(R.id.btPlus).performClick();
        first.findViewById(R.id.btAddCart).performClick();
        // Two pluses set the counter to 2. The toast is checked before settle, since it shows at
        // the tap and not after the request.
        assertEquals("Keripik Singkong telah ditambahkan kedalam keranjang.", ShadowToast.getTextOfLatestToast());
        TestShop.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge counts cart lines, not units: quantity 2 of one item still shows 1.
        assertEquals("1", badge.getText().toString());

        View second = TestShop.row(items, 1);
        second.findViewById(R.id.btPlus).performClick();
        second.findViewById(R.id.btAddCart).performClick();
        TestShop.settle();
        assertEquals("2", badge.getText().toString());

        // Each add sent its own counter: 101 with 2 and 102 with 1.
        assertServerCart(device, "2", "1");
    }

    @Test
    public void quickAddsOfTwoItemsEachSendTheirOwnItem() throws Exception {
        String device = "quick-" + System.nanoTime();
        TestShop.useDevice(device);
        RecyclerView items = open("1");
        View first = TestShop.row(items, 0), second = TestShop.row(items, 1);
        // Both adds are made before the latch from holdTasks is counted down, so both requests are
        // pending together. Each must still carry its own row's item and counter: 101 with 1 and
        // 102 with 2.
        CountDownLatch queued = TestShop.holdTasks();
        first.findViewById(R.id.btPlus).performClick();
        first.findViewById(R.id.btAddCart).performClick();
        second.findViewById(R.id.btPlus).performClick();
        second.findViewById(R.id.btPlus).performClick();
        second.findViewById(R.id.btAddCart).performClick();
        queued.countDown();
        TestShop.settle();

        assertServerCart(device, "1", "2");
    }
}
