/*
 * Handles clicks that choose between two layouts. Mode 0 selects the account layout and any other
 * mode selects the card layout. A click stores the choice in the activity's cachedStatus as
 * "account" or "card". It then gives the chosen layout the blue background and the other one the
 * dark background. The details layout is made visible in both cases, so it stays shown after the
 * first click.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.R;

public final class AccountCardToggleListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final LinearLayout accountLayout;
    public final LinearLayout cardLayout;
    public final LinearLayout detailsLayout;

    public AccountCardToggleListener(MainActivity activity, LinearLayout accountLayout, LinearLayout cardLayout, LinearLayout detailsLayout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.accountLayout = accountLayout;
        this.cardLayout = cardLayout;
        this.detailsLayout = detailsLayout;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 falls to the card branch, so modes 1, 5 or -1 all select the card
        // layout.
        switch (mode) {

            // ----- Account Layout
            case 0: {
                MainActivity mainActivity = activity;

                mainActivity.cachedStatus = "account";

                accountLayout.setBackgroundResource(R.drawable.blue_card_background);
                cardLayout.setBackgroundResource(R.drawable.dark_card_background);
                detailsLayout.setVisibility(View.VISIBLE);

                break;
            }


            // ----- Card Layout
            default: {
                MainActivity mainActivity = activity;

                mainActivity.cachedStatus = "card";

                accountLayout.setBackgroundResource(R.drawable.dark_card_background);
                cardLayout.setBackgroundResource(R.drawable.blue_card_background);
                detailsLayout.setVisibility(View.VISIBLE);

                break;
            }
        }
    }
}
