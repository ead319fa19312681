// Stand-in for Firebase instance ids (not served): the token is made on the device and kept in
// its preferences; no network is called.
package com.google.firebase.iid;

import android.content.SharedPreferences;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Unlike Firebase, works before any FirebaseApp is initialized.
     */
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Main thread allowed here; Firebase throws IOException there.
     */
    public synchronized String getToken(String senderId, String scope) throws IOException {
        if (senderId == null || senderId.isEmpty()) throw new IOException("No sender id");
        SharedPreferences preferences;
        try {
            preferences = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            throw new IOException(e);
        }
        String key = senderId + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
