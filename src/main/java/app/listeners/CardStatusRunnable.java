/*
 * Reacts to a card-unfreeze request on MainActivity, mirroring the freeze handler with the
 * opposite view states. Branch 0 parses a JSON reply with a boolean "status" and a string
 * "message". On success it marks the card active, shows the freeze button and hides the unfreeze
 * button, then posts a branch-1 copy of itself to toast the message. On failure it posts
 * UnfreezeFailureRunnable. A malformed reply hides the loading bar and restores the balance text.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardStatusRunnable implements Runnable {
    /**
     * 0 parses message as JSON; any other value toasts message as it stands.
     */
    public final int branch;
    public final ReferrerUnfreezeCallback host;
    public final String message;

    public CardStatusRunnable(ReferrerUnfreezeCallback host, String message, int branch){
        this.branch = branch;
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        switch (this.branch) {
            case 0:
                try {
                    JSONObject response = new JSONObject(this.message);
                    String message;
                    // A missing or mistyped "status" or "message" key throws JSONException, so
                    // that reply is handled by the catch below.
                    if (response.getBoolean("status")) {
                        message = response.getString("message");
                        ((MainActivity) this.host.b).cardStatusText.setText("Card: active");
                        ((MainActivity) this.host.b).secondaryLoadingBar.setVisibility(View.GONE);
                        ((MainActivity) this.host.b).activeCard.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.b).freezeCard.setVisibility(View.INVISIBLE);
                        ((MainActivity) this.host.b).cardBalanceText.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.b).freezeButton.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.b).unfreezeButton.setVisibility(View.GONE);
                        ((MainActivity) this.host.b).toggleHelper.dismiss();
                        // This copy carries the server's message with branch 1, so running it
                        // shows a toast and changes no views.
                        Runnable cardFreezeRunnable = new CardStatusRunnable(this.host, message, 1);
                        ((MainActivity) this.host.b).runOnUiThread(cardFreezeRunnable);
                    }
                    else {
                        message = response.getString("message");
                        ((MainActivity) this.host.b).cardBalanceText.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.b).toggleHelper.dismiss();
                        // The server's message from the line above is not handed to the failure
                        // runnable.
                        Runnable freezeFailedRunnable = new UnfreezeFailureRunnable(this.host, 1);
                        ((MainActivity) this.host.b).runOnUiThread(freezeFailedRunnable);
                    }

                }
                catch (JSONException e) {
                    e.getMessage();
                    ((MainActivity) this.host.b).secondaryLoadingBar.setVisibility(View.GONE);
                    ((MainActivity) this.host.b).cardBalanceText.setVisibility(View.VISIBLE);
                    ((MainActivity) this.host.b).toggleHelper.dismiss();
                }
                break;
            // Toast for the message carried from branch 0.
            default:
                Toast.makeText(((MainActivity) this.host.b), this.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
