// Stands in for Firebase Auth's com.google.firebase.auth.internal.GenericIdpActivity: only the static that the
// bundled App Check continuation (TaggedAdapter.then) touches. No provider sign-in flow is rebuilt.
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    public static int l0;
}
