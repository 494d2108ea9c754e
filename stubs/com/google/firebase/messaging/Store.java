// Stands in for Firebase Cloud Messaging's token store (com.google.firebase.messaging.Store): makes this
// install's registration token on first use and keeps it.
package com.google.firebase.messaging;

import java.security.SecureRandom;

public class Store {
    private String token;

    public synchronized String getToken() {
        // The token is kept only in memory, so each new process makes another; the real Store
        // saves it in shared preferences.
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            token = hex.substring(0, 22) + ":APA91b" + hex.substring(22);
        }
        return token;
    }
}
