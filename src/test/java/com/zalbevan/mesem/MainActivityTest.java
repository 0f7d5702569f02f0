/*
 * Checks the launcher's account menu and the application class under Robolectric. The first test
 * matches the four menu rows to their labels and drawables and checks the Intent each of the first
 * three clicks starts. It then ends with Keluar, which must finish the activity and clear the
 * session. The second treats the running application as a CartController and checks that products
 * come back in the order they were set.
 */
package com.zalbevan.mesem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbevan.mesem.app.CartController;
import com.zalbevan.mesem.helper.SessionManager;
import com.zalbevan.mesem.model.CartModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void accountMenuShowsItsRowsAndOpensTheirScreens() {
        // The profile below must show this same name, so useDevice decides what the session stores
        // as UserAndroidId.
        TestShop.useDevice("menu-device");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = activity.findViewById(R.id.lvsmenu2);

        String[] labels = {"Profile", "Tentang Kami", "Bantuan", "Keluar"};
        int[] icons = {R.drawable.ic_user, R.drawable.ic_info, R.drawable.ic_question, R.drawable.ic_logout};
        assertEquals(4, menu.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvMenuText)).getText().toString());
            ImageView icon = row.findViewById(R.id.ivMenuIcon);
            // The resource a drawable was created from is read through its shadow, since the
            // ImageView only gives back the drawable.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        Class<?>[] screens = {UserActivity.class, AboutActivity.class, HelpActivity.class};
        for (int i = 0; i < 3; i++) {
            // Clicks go by position with no row view, and Robolectric records the started Intent
            // instead of launching it.
            menu.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 0) {
                // Built from the started Intent; its text must equal the device name given to
                // useDevice.
                UserActivity user = Robolectric.buildActivity(UserActivity.class, started).setup().get();
                assertEquals("menu-device", ((TextView) user.findViewById(R.id.tvUserAndroidId)).getText().toString());
            }
        }

        // Keluar starts no screen: it must finish the menu and clear the session, so the stored ID
        // reads back as null.
        menu.performItemClick(null, 3, 3);
        assertTrue(activity.isFinishing());
        assertNull(new SessionManager(activity).getUserDetails().get("UserAndroidId"));
    }

    @Test
    public void applicationIsCartControllerAndKeepsProducts() {
        CartController app = (CartController) RuntimeEnvironment.getApplication();
        // The arguments run id, name, price, quantity, stock, image, the order CartActivity uses.
        CartModel first = new CartModel("101", "Keripik Singkong", "Rp12.000,00", "1", "3", "");
        CartModel second = new CartModel("202", "Teh Melati", "Rp15.000,00", "2", "10", "");
        app.setProducts(first);
        app.setProducts(second);
        assertEquals(2, app.getProductArraylistsize());
        // assertSame requires the controller to keep the objects themselves, at the indexes they
        // were added in.
        assertSame(first, app.getProducts(0));
        assertSame(second, app.getProducts(1));
    }
}
