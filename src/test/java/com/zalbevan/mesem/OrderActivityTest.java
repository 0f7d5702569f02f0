/*
 * Runs the order list and the order detail screens under Robolectric as the device chosen before
 * each test, then checks what their rows show. Each test builds its activity, calls
 * TestShop.settle so the activity's background work and what it posts back have run, and only then
 * reads the views.
 */
package com.zalbevan.mesem;

import static com.zalbevan.mesem.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void useTheDeviceWithOrders() {
        // Runs before each test builds its activity, so the activity starts with this ANDROID_ID
        // already set.
        TestShop.useDevice("demo-device");
    }

    @Test
    public void ordersShowTheirNumbersAndStatusIcons() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TestShop.settle();
        RecyclerView orders = activity.findViewById(R.id.rvOrder);

        // Indexed by row position: row 2, for example, must read "#1003" and show
        // ic_delivery_done.
        int[] icons = {R.drawable.ic_canceled_done, R.drawable.ic_checked_done, R.drawable.ic_delivery_done,
                R.drawable.ic_process_done, R.drawable.ic_write_done};
        assertEquals(5, orders.getAdapter().getItemCount());
        for (int status = 0; status < 5; status++) {
            View row = TestShop.row(orders, status);
            assertEquals("#100" + (status + 1), text(row, R.id.tvOrderNumber));
            ImageView icon = row.findViewById(R.id.thumb2);
            // Compares the resource the drawable was created from, not its pixels.
            assertEquals(icons[status], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void orderDetailListsTheOrdersItems() throws Exception {
        // The transaction id goes in as a string extra under this exact key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class)
                .putExtra("OnlineTransactionId", "2");
        DetailOrderActivity activity = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup().get();
        TestShop.settle();

        ListView items = activity.findViewById(R.id.lvDetailOrder);
        assertEquals(2, items.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row, so no ListView layout is needed
        // to read it.
        View row = items.getAdapter().getView(0, null, items);
        assertEquals("Teh Melati", text(row, R.id.tvNameItem2));
        assertEquals("x2", text(row, R.id.tvQtyItem2));
        assertEquals("Rp30.000,00", text(row, R.id.tvPriceItem2));
    }
}
