/*
 * Serves as both an Install Referrer listener and an OkHttp callback. None of its methods check
 * kind. Instead each casts b to the activity its role needs: SplashActivity for the referrer
 * methods and MainActivity for the HTTP ones. The HTTP methods run on OkHttp's background thread
 * and post the UI work to the main thread as runnables.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.SplashActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;


/**
 * The app's merged callbacks. Kind 25: the splash's Install Referrer connection;
 * the referrer the store hands over is the referral code, kept in ReferralPrefs/referral_code for
 * GetStartedActivity. Kind 24: the card-unfreeze reply for MainActivity (okhttp3 Callback).
 */
public final class ReferrerUnfreezeCallback implements InstallReferrerStateListener, Callback {
    public final Object b;
    public final int kind;

    public ReferrerUnfreezeCallback(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Any response other than OK returns at once, before the connection is ended below.
        SplashActivity activity = (SplashActivity) b;
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            // Any exception while reading the referrer is only printed, and the code still falls
            // through to endConnection.
            String referrer = activity.helper.getInstallReferrer().getInstallReferrer();
            // A null or empty referrer is not written, so a code saved earlier stays in place.
            if (referrer != null && !referrer.isEmpty()) {
                SharedPreferences prefs = activity.getSharedPreferences("ReferralPrefs", Context.MODE_PRIVATE);
                prefs.edit().putString("referral_code", referrer).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.helper.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read to a string here, off the main thread, because MainActivity's UI may
        // only be changed on the main thread.
        String body = response.body().string();
        ((MainActivity) b).runOnUiThread(new CardStatusRunnable(this, body, 0));
    }

    /**
     * A network failure posts UnfreezeFailureRunnable to the main thread; no body is read.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        ((MainActivity) b).runOnUiThread(new UnfreezeFailureRunnable(this, 0));
    }
}
