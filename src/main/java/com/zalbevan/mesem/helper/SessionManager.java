/*
 * Every screen builds its own SessionManager over the same MesemSession preferences file, so all
 * of them see one stored ID. The usual order is isLoggedIn, which fills the ID when it is missing,
 * then getUserDetails. logoutUser empties the file, and the next isLoggedIn stores the ID again.
 */
package com.zalbevan.mesem.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.HashMap;

/**
 * The session in SharedPreferences. The shop knows a user by this device's ANDROID_ID, which the
 * session keeps as UserAndroidId.
 */
public class SessionManager {
    private static final String PREF_NAME = "MesemSession";
    public static final String KEY_ANDROID_ID = "UserAndroidId";

    private SharedPreferences pref;
    private Context _context;

    public SessionManager(Context context) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Starts the session with this device's ANDROID_ID when none is kept. Says whether one was
     * kept already.
     */
    public boolean isLoggedIn() {
        if (pref.contains(KEY_ANDROID_ID)) return true;
        // commit writes synchronously, so a getUserDetails right after this sees the new value.
        pref.edit().putString(KEY_ANDROID_ID, Settings.Secure.getString(
                _context.getContentResolver(), Settings.Secure.ANDROID_ID)).commit();
        return false;
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // Gives null when nothing is stored, for example after logoutUser and before the next
        // isLoggedIn.
        user.put(KEY_ANDROID_ID, pref.getString(KEY_ANDROID_ID, null));
        return user;
    }

    public void logoutUser() {
        // clear removes every key in the file, not only the ID.
        pref.edit().clear().commit();
    }
}
