/*
 * Helpers the tests share. useDevice is called before an activity is built and settle after it.
 * holdTasks and settle both work through AsyncTask.SERIAL_EXECUTOR, so what a held latch blocks
 * also delays a later settle. row and text read views for the assertions, and server posts to the
 * shop's server through the app's JSONParser.
 */
package com.zalbevan.mesem;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalbevan.mesem.helper.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** What the tests share: the device they run as, waiting for the app's AsyncTasks, the server. */
final class TestShop {

    /** Sets this device's ANDROID_ID, as the host does: the session's UserAndroidId. */
    static void useDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
    }

    /** Waits for the AsyncTasks executed so far, then runs what they posted to the main thread. */
    static void settle() throws Exception {
        // The serial executor runs one task at a time in order, so this no-op finishes only after
        // every task queued before it; a wait longer than 20 seconds throws TimeoutException.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(20, TimeUnit.SECONDS);
        // Runs the main-thread messages the finished tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the AsyncTasks executed from now on queued, as slow earlier ones do, until the latch opens
     * or ten seconds pass. */
    static CountDownLatch holdTasks() {
        CountDownLatch open = new CountDownLatch(1);
        // While this task waits it occupies the serial executor, so tasks queued after it wait
        // too. If ten seconds pass, await returns and they run anyway.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                open.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        });
        return open;
    }

    /** Lays out a RecyclerView as a frame would, and gives its row at position. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout no view holders are bound, and the lookup below returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // A row lying below the 5000-pixel height is not bound, so this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Asks the shop's server, as the app does, with name and value pairs. */
    static JSONObject server(String url, String... nameValues) {
        List<NameValuePair> params = new ArrayList<>();
        // Takes the arguments in pairs: ("a", "1", "b", "2") gives a=1 and b=2. An odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameValues.length; i += 2) {
            params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
        }
        return new JSONParser().makeHttpRequest(url, "POST", params);
    }
}
