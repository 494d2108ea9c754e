/*
 * Handles the Firestore reads that fill MainActivity, one kind per read. Any kind other than 0 or
 * 1 reads the user document: it loads the profile image, copies profile fields onto the activity
 * and chooses the screen from the account status. Only the active status goes further. It reads
 * users/userId again with kind 0 to get the card id, and that read in turn reads api/api with kind
 * 1 to get the endpoints before fetchCardDetails and fetchCardStatus run. Each step writes its
 * results into fields of the shared activity, which the next step and the activity's own methods
 * then read.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.olinkwallet.ClosedAccountActivity;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.VerificationFailedActivity;

import java.io.IOException;
import java.util.Objects;

/**
 * The kind chosen at construction picks the branch of onComplete. Every instance works on the
 * MainActivity passed in, and each branch casts the task result to a DocumentSnapshot.
 */
public final class AccountStatusListener implements OnCompleteListener<DocumentSnapshot> {

    /**
     * Picks the branch: 0 reads the card id, 1 reads the endpoint settings, and any other value
     * reads the user profile and status.
     */
    public final int kind;
    public final MainActivity activity;

    public AccountStatusListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch checks isSuccessful before calling getResult, because getResult throws on a
     * failed task. It then checks exists, since a successful read of a missing document still
     * returns a snapshot.
     */
    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            // Card-id step, reached only from the active-status branch below. The id is stored on
            // the activity before it is tested, so a null or empty id still replaces any earlier
            // value.
            case 0: {
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    // When the document does not exist, nothing in this branch runs, so no message
                    // is shown and the secondary loading bar keeps its state.
                    if (document.exists()) {
                        activity.cardId = document.getString("cardId");
                        // A null id and an empty id both count as no card. Only a non-empty id
                        // moves on to read the api/api document with kind 1.
                        if (activity.cardId != null && !Objects.equals(activity.cardId, "")) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                activity.firestore.collection("api").document("api").get()
                                        .addOnCompleteListener(new AccountStatusListener(activity, 1));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without a card the screen shows the pending card with "No Card
                            // Found" and disables both freeze buttons. INVISIBLE (4) keeps the
                            // active card's space in the layout, while GONE (8) removes the other
                            // views.
                            Toast.makeText(activity, "Card not found", Toast.LENGTH_SHORT).show();
                            activity.secondaryLoadingBar.setVisibility(8);
                            activity.pendingLabel.setText("No Card Found");
                            activity.activeCard.setVisibility(4);
                            activity.closedCard.setVisibility(8);
                            activity.transactionList.setVisibility(4);
                            activity.seeAllText.setVisibility(4);
                            activity.loadingBar.setVisibility(8);
                            activity.pendingCard.setVisibility(0);
                            activity.pendingCard.setClickable(false);
                            activity.freezeButton.setClickable(false);
                            activity.freezeButton.setVisibility(8);
                            activity.unfreezeButton.setClickable(false);
                            activity.unfreezeButton.setVisibility(8);
                        }
                    }
                } else {
                    // A failed read only hides the secondary loading bar. Unlike the profile
                    // branch, it schedules no retry.
                    Toast.makeText(activity, "Error fetching user data", Toast.LENGTH_SHORT).show();
                    activity.secondaryLoadingBar.setVisibility(8);
                }
                return;
            }
            // Endpoint step: reads five string fields from api/api into the activity.
            // fetchCardDetails and fetchCardStatus read these fields, so they run only after all
            // five are present.
            case 1: {
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    if (document.exists()) {
                        activity.publicKey = document.getString("publicKey");
                        activity.statusUrl = document.getString("transactionLink");
                        activity.apiEndpoint = document.getString("cardLink");
                        activity.freezeUrl = document.getString("freezeLink");
                        activity.cardDetailsUrl = document.getString("websiteURL");
                        // Only null is tested, so an empty string in any of the five fields passes
                        // and reaches the fetch calls.
                        if (activity.publicKey == null || activity.statusUrl == null || activity.apiEndpoint == null || activity.freezeUrl == null || activity.cardDetailsUrl == null) {
                            Toast.makeText(activity, "API credentials not found", Toast.LENGTH_SHORT).show();
                            activity.secondaryLoadingBar.setVisibility(8);
                            return;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // fetchCardDetails is called before fetchCardStatus, both from inside
                            // this completion callback.
                            activity.fetchCardDetails();
                            activity.fetchCardStatus();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
                    activity.secondaryLoadingBar.setVisibility(8);
                }
                return;
            }
            // Profile step for every kind other than 0 and 1, including the retry scheduled at the
            // end of this branch.
            default: {
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    if (document.exists()) {
                        activity.profileImageUrl = document.getString("profileImageUrl");

                        // The image loads with a placeholder drawable and Glide's DATA disk cache
                        // strategy, which caches the fetched source data. The URL is also saved in
                        // the profile preferences, so it is available later without this read.
                        Glide.with(activity)
                                .load(activity.profileImageUrl).placeholder(R.drawable.profile_user_color).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                                .into(activity.profileImage);
                        String imageUrl = activity.profileImageUrl;
                        SharedPreferences.Editor editor = activity.getProfilePrefs().edit();
                        editor.putString("profileImageUrl", imageUrl);
                        editor.apply();

                        // The activity field names don't match their content here: pendingText
                        // holds accountStatus, closedDetailText the country, topUpButtonLayout the
                        // full name, transactionButtonLayout the email and accountStatusText the
                        // phone number.
                        activity.pendingText = document.getString("accountStatus");
                        activity.closedText = document.getString("closedAccountText");
                        activity.rejectionReason = document.getString("rejectionReason");
                        activity.closedDetailText = document.getString("country");
                        // String concatenation turns a missing name part into the text "null". A
                        // document with only a first name therefore yields that name followed by "
                        // null".
                        activity.topUpButtonLayout = document.getString("firstName") + " " + document.getString("lastName");
                        activity.transactionButtonLayout = document.getString("email");

                        activity.accountStatusText = document.getString("phoneNumber");

                        String accountStatus = activity.pendingText;
                        if (accountStatus != null) {
                            // isActiveAccount in StepViewPrefs is set only for an active account.
                            // Every other status removes the key rather than writing false.
                            SharedPreferences prefs = activity.getSharedPreferences("StepViewPrefs", 0);
                            // Matching ignores case, so "Active" or "ACTIVE" in the document
                            // selects the active branch.
                            String lowerCase = accountStatus.toLowerCase();
                            switch (lowerCase) {
                                case "active": {
                                    prefs.edit().putBoolean("isActiveAccount", true).apply();
                                    activity.accountStatusLabel.setText("Account: Active");
                                    activity.activeCard.setVisibility(0);
                                    activity.pendingCard.setVisibility(8);
                                    activity.closedCard.setVisibility(8);
                                    activity.transactionList.setVisibility(0);
                                    activity.seeAllText.setVisibility(0);
                                    // After the active layout is shown, loadBalance runs and the
                                    // card-id chain starts with a read of the users document using
                                    // kind 0.
                                    activity.loadBalance();
                                    activity.firestore.collection("users").document(activity.userId).get().addOnCompleteListener(new AccountStatusListener(activity, 0));
                                    break;
                                }
                                // Closed: when closedAccountText is null the message falls back to
                                // fixed text, and the same text goes to the label and to the
                                // ClosedAccountActivity extra.
                                case "closed": {
                                    prefs.edit().remove("isActiveAccount").apply();
                                    Toast.makeText(activity, "Account Closed", Toast.LENGTH_SHORT).show();
                                    activity.accountStatusLabel.setText("Account: Closed");
                                    activity.closedLabel.setText("Account Closed");
                                    activity.activeCard.setVisibility(4);
                                    activity.pendingCard.setVisibility(8);
                                    activity.transactionList.setVisibility(4);
                                    activity.seeAllText.setVisibility(4);
                                    activity.secondaryLoadingBar.setVisibility(8);
                                    activity.closedCard.setVisibility(0);
                                    TextView closedDetailLabel = activity.closedDetailLabel;
                                    String closedText = activity.closedText;
                                    closedDetailLabel.setText(closedText != null ? closedText : "Your account has been closed.");
                                    activity.accountBalanceText.setText("$0.00");
                                    // Preferences are cleared before leaving. finish then removes
                                    // MainActivity, so back navigation does not return to it.
                                    activity.clearAllPreferences();
                                    Intent intent = new Intent(activity, ClosedAccountActivity.class);
                                    intent.putExtra("user_id", activity.userId);
                                    String closedMessage = activity.closedText;
                                    intent.putExtra("closed_message", closedMessage != null ? closedMessage : "Your account has been closed.");
                                    activity.startActivity(intent);
                                    activity.finish();
                                    break;
                                }
                                // Pending: PendingPaymentActivity is started with the country and
                                // full name, but MainActivity is not finished, so the pending
                                // layout set below stays underneath it.
                                case "pending": {
                                    prefs.edit().remove("isActiveAccount").apply();
                                    Intent intentFirst = new Intent(activity, PendingPaymentActivity.class);
                                    intentFirst.putExtra("country", activity.closedDetailText);
                                    intentFirst.putExtra("userName", activity.topUpButtonLayout);
                                    activity.startActivity(intentFirst);
                                    Toast.makeText(activity, "Account Pending", Toast.LENGTH_SHORT).show();
                                    activity.accountStatusLabel.setText("Account: Pending");
                                    activity.pendingLabel.setText("Account Pending");
                                    activity.activeCard.setVisibility(4);
                                    activity.closedCard.setVisibility(8);
                                    activity.transactionList.setVisibility(4);
                                    activity.seeAllText.setVisibility(4);
                                    activity.secondaryLoadingBar.setVisibility(8);
                                    activity.pendingCard.setVisibility(0);
                                    activity.accountBalanceText.setText("$0.00");
                                    activity.clearAllPreferences();
                                    break;
                                }
                                // Rejected: the reason falls back to fixed text when it is null or
                                // empty, then VerificationFailedActivity replaces MainActivity.
                                case "rejected": {
                                    prefs.edit().remove("isActiveAccount").apply();
                                    Toast.makeText(activity, "Verification Rejected", Toast.LENGTH_SHORT).show();
                                    activity.clearAllPreferences();
                                    String displayReason = activity.rejectionReason;
                                    if (displayReason == null || displayReason.isEmpty()) {
                                        displayReason = "Your identity verification details were rejected. Please re-upload.";
                                    }

                                    Intent intent = new Intent(activity, VerificationFailedActivity.class);
                                    intent.putExtra("user_id", activity.userId);
                                    intent.putExtra("rejection_reason", displayReason);
                                    activity.startActivity(intent);
                                    activity.finish();
                                    break;
                                }
                                // Any other status value keeps the current layout and only stops
                                // the loading indicators.
                                default:
                                    prefs.edit().remove("isActiveAccount").apply();
                                    Toast.makeText(activity, "No account status", Toast.LENGTH_SHORT).show();
                                    activity.secondaryLoadingBar.setVisibility(8);
                                    activity.swipeRefresh.setRefreshing(false);
                                    break;
                            }
                        } else {
                            Toast.makeText(activity, "Account Status not found", Toast.LENGTH_SHORT).show();
                            activity.secondaryLoadingBar.setVisibility(8);
                            activity.swipeRefresh.setRefreshing(false);
                        }

                        // The card type is read, applied and saved under card_type for every
                        // status. This includes closed and rejected, where finish has already been
                        // called.
                        activity.cardType = document.getString("cardType");
                        activity.applyCardType(activity.cardType);
                        String cardType = activity.cardType;
                        SharedPreferences.Editor cardEditor = activity.getCardPrefs().edit();
                        cardEditor.putString("card_type", cardType);
                        cardEditor.apply();
                    } else {
                        Toast.makeText(activity, "User data not found", Toast.LENGTH_SHORT).show();
                        activity.secondaryLoadingBar.setVisibility(8);
                        activity.swipeRefresh.setRefreshing(false);
                    }
                } else {
                    Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
                    activity.secondaryLoadingBar.setVisibility(8);
                    activity.swipeRefresh.setRefreshing(false);
                    // A failed user read schedules RetryRunnable with kind 1 on the main thread
                    // after 1000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(activity, 1), 1000L);
                }
                return;
            }
        }
    }
}
