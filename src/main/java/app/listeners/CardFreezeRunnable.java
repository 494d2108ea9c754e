/*
 * Reacts to a card-freeze request on MainActivity. Branch 0 parses the JSON reply, which must have
 * a boolean "status" and a string "message". On success it switches the card views to the frozen
 * state, then posts a copy of itself with branch 1 so the reply's message shows as a toast. On
 * failure it posts FreezeFailedRunnable instead. Every view access casts host.delegate to
 * MainActivity, so the delegate must be that activity or a ClassCastException follows.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.http.TaggedDelegate;

import com.draleno.olinkwallet.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardFreezeRunnable implements Runnable {
    /**
     * 0 means message holds raw JSON to parse; any other value means message is plain text to
     * toast.
     */
    public final int branch;
    public final TaggedDelegate host;
    public final String message;

    public CardFreezeRunnable(TaggedDelegate host, String message, int branch){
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
                    // getBoolean and getString throw JSONException when a key is missing or has
                    // the wrong type, so such a reply goes to the catch. For example,
                    // {"status":true,"message":"Card frozen"} takes this path.
                    if (response.getBoolean("status")) {
                        message = response.getString("message");
                        ((MainActivity) this.host.delegate).cardStatusText.setText("Card: freeze");
                        ((MainActivity) this.host.delegate).secondaryLoadingBar.setVisibility(View.GONE);
                        ((MainActivity) this.host.delegate).activeCard.setVisibility(View.INVISIBLE);
                        ((MainActivity) this.host.delegate).freezeCard.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.delegate).cardBalanceText.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.delegate).freezeButton.setVisibility(View.GONE);
                        ((MainActivity) this.host.delegate).unfreezeButton.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.delegate).toggleHelper.dismiss();
                        // The re-posted copy hits the default case and toasts the server's
                        // message. runOnUiThread runs it at once on the UI thread and queues it
                        // from any other thread.
                        Runnable cardFreezeRunnable = new CardFreezeRunnable(this.host, message, 1);
                        ((MainActivity) this.host.delegate).runOnUiThread(cardFreezeRunnable);
                    }
                    else {
                        message = response.getString("message");
                        ((MainActivity) this.host.delegate).cardBalanceText.setVisibility(View.VISIBLE);
                        ((MainActivity) this.host.delegate).toggleHelper.dismiss();
                        // The server's message read on the line above is not passed on.
                        // FreezeFailedRunnable shows its own fixed text.
                        Runnable freezeFailedRunnable = new FreezeFailedRunnable(this.host, 1);
                        ((MainActivity) this.host.delegate).runOnUiThread(freezeFailedRunnable);
                    }

                }
                catch (JSONException e) {
                    // The parse error's text is not shown to the user.
                    e.getMessage();
                    ((MainActivity) this.host.delegate).secondaryLoadingBar.setVisibility(View.GONE);
                    ((MainActivity) this.host.delegate).cardBalanceText.setVisibility(View.VISIBLE);
                    ((MainActivity) this.host.delegate).toggleHelper.dismiss();
                }
                break;
            // Branch 1, and any other non-zero value, lands here.
            default:
                Toast.makeText(((MainActivity) this.host.delegate), this.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
