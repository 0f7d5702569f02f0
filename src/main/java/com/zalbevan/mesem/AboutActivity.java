package com.zalbevan.mesem;

import android.support.v4.app.FragmentActivity;

/**
 * Tentang Kami: a plain screen that shows its title, the label the manifest gives it.
 */
public class AboutActivity extends FragmentActivity {
}
