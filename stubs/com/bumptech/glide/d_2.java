// Stands in for Firebase In-App Messaging's Logging helper (R8 moved it into this package and
// stripped its messages): n = debug, o = info.
package com.bumptech.glide;

import android.util.Log;

public final class d_2 {
    public static void n() {
        // Checks the tag but logs nothing.
        Log.isLoggable("FIAM.Headless", Log.DEBUG);
    }

    public static void o() {
        Log.isLoggable("FIAM.Headless", Log.INFO);
    }
}
