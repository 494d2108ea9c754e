/*
 * Answers clicks on the referral screen, with kind choosing between copying the code and sharing
 * an install link. Both paths read the activity's codeGenerated flag and referralCode and do
 * nothing until both are set, so clicks made before a code exists are ignored without feedback.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.ReferralActivity;

public final class ReferralShareClickListener implements View.OnClickListener {

    public final ReferralActivity activity;
    public final int kind;
    public ReferralShareClickListener(ReferralActivity activity, int  kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case  0: {
                ReferralActivity activity = this.activity;
                // Both conditions must hold; a set flag with a null code, or a code without the
                // flag, still does nothing and shows no toast.
                if (activity.codeGenerated && activity.referralCode != null) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Referral Code", activity.referralCode);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(activity, "Code copied to clipboard", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                ReferralActivity activity = this.activity;
                if (activity.codeGenerated && activity.referralCode != null) {
                    String appPackageName = activity.getPackageName(); // Get the app's package name
                    // The code is appended as the referrer query parameter after the app's package
                    // id; for example, package a.b and code XYZ end the link with
                    // id=a.b&referrer=XYZ.
                    String playStoreLink = "https://play.google.com/store/apps/details?id="
                            + appPackageName + "&referrer=" + activity.referralCode;

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OLink Wallet - Get International Cards");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Download the OLink Wallet app to easily create international cards. \n" + playStoreLink);

                    // The chooser makes the user pick the target app each time instead of using a
                    // remembered default.
                    activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
                break;
            }
        }

    }

}
