/*
 * Shows the ID that SessionManager keeps for this device, storing it first if none is kept yet.
 */
package com.zalbevan.mesem;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zalbevan.mesem.helper.SessionManager;

/**
 * The profile: shows the session's UserAndroidId.
 */
public class UserActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        SessionManager session = new SessionManager(this);
        // Needed before the read below: on a first launch it stores ANDROID_ID, so the text view
        // is not given null.
        session.isLoggedIn();
        TextView tvUserAndroidId = findViewById(R.id.tvUserAndroidId);
        tvUserAndroidId.setText(session.getUserDetails().get("UserAndroidId"));
    }
}
