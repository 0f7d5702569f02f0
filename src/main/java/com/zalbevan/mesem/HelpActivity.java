package com.zalbevan.mesem;

import android.support.v4.app.FragmentActivity;

/**
 * Bantuan: a plain screen that shows its title, the label the manifest gives it.
 */
public class HelpActivity extends FragmentActivity {
}
