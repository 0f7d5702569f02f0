/*
 * Only sets the layout; the menu rows and the screens they open come from the fragment that layout
 * declares.
 */
package com.zalbevan.mesem;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: its layout holds FragmentThree, the account menu.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
