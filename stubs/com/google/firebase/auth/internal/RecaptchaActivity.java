// Stands in for Firebase Auth's com.google.firebase.auth.internal.RecaptchaActivity: only its logger, which the
// bundled App Check continuation (MultiAdapter.then) touches. No reCAPTCHA flow is rebuilt.
package com.google.firebase.auth.internal;

import android.app.Activity;

import com.google.android.gms.common.logging.Logger;

public class RecaptchaActivity extends Activity {
    public static final Logger l0 = new Logger("RecaptchaActivity");
}
