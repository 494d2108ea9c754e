/*
 * Handles a click in one of two ways chosen by kind, with owner, payload and target cast to types
 * that depend on it. Kind 0 builds a referral record for the signed-in user, writes it to the
 * Firestore "referrals" collection and hands the outcome to a success and a failure listener. Any
 * other kind builds a transaction-details dialog from one JSON transaction, fills its fields,
 * wires the copy and close buttons and shows it. The fields are fixed at construction, so one
 * instance always performs the same action on the same objects.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.history.CopyClickListener;
import app.history.TransactionAdapter;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.ReferralActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

/**
 * Kind 0 sets up a referral code. The owner is a ReferralActivity, the payload the user and the
 * target a TextView. Any other kind shows transaction details. The owner is a TransactionAdapter,
 * the payload a JSONObject and the target the date text.
 */
public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Held as Object so one class can serve both kinds; a wrong type for the kind only fails at
     * the cast in onClick, with ClassCastException.
     */
    public final Object owner;
    public final Object payload;
    public final Object  target;
    public final int kind;
    public DetailsClickListener(Object owner, Object payload, Object target, int kind ) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        // Only 0 is singled out; every other value, negative ones included, takes the dialog
        // branch.
        switch (kind) {
            case 0: {
                int referralFlags = ReferralActivity.DEFAULT_FLAGS;
                ReferralActivity activity = (ReferralActivity) owner;
                // A null payload passes the cast, which is why the check below can still catch it.
                com.google.firebase.auth.FirebaseUser user = (com.google.firebase.auth.FirebaseUser) payload;
                TextView textView = (TextView) target;
                // A null user makes the click do nothing.
                if (user != null) {
                    final String userId = user.getUid();
                    // The code is the whole user id, so no two users share one.
                    final String generatedCode = userId;
                    HashMap<String, Object> referralData = new HashMap<>();
                    // The record starts with no referrals: count 0, rewards 0.0 and an empty list
                    // of referred users, while createdAt is filled in by the server rather than
                    // the device clock.
                    referralData.put("userId", userId);
                    referralData.put("code", generatedCode);
                    referralData.put("createdAt", FieldValue.serverTimestamp());
                    referralData.put("referralCount", 0);
                    referralData.put("rewardsEarned", 0.0);
                    referralData.put("referredUsers", new ArrayList<String>());

                    SetOptions merge = SetOptions.OVERWRITE;
                    // The document id is the user id, so a second click targets the same document
                    // instead of adding one; the success listener receives the code and the
                    // TextView so the code can be shown once the write succeeds.
                    activity.firestore.collection("referrals").document(userId).set(referralData, merge)
                            .addOnSuccessListener(new PaymentReferralSuccessListener(activity, generatedCode, textView, 2))
                            .addOnFailureListener(new DepositReferralFailureListener(activity, 5));
                }
                break;
            }
            default: {
                final TransactionAdapter transactionAdapter = (TransactionAdapter) owner;
                final  JSONObject transaction = (JSONObject) payload;
                final String date = (String) target;

                // The dialog is only created here; nothing appears until dialog.show() at the end,
                // so every field and button set below is ready before the user sees it.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(v.getContext(), R.style.TransparentDialog);
                LayoutInflater inflater = LayoutInflater.from(v.getContext());
                final View dialogView = inflater.inflate(R.layout.dialog_transaction_details, null);
                builder.setView(dialogView); // Set the custom view
                final AlertDialog dialog = builder.create();

                final TextView tvDialogTransactionId = dialogView.findViewById(R.id.tvDialogTransactionId);
                final TextView tvDialogReferenceId = dialogView.findViewById(R.id.tvDialogReferenceId);
                final TextView tvDialogAmount = dialogView.findViewById(R.id.tvDialogAmount);
                final TextView tvDialogTime = dialogView.findViewById(R.id.tvDialogTime);
                final TextView tvDialogDate = dialogView.findViewById(R.id.tvDialogDate);
                final TextView tvDialogType = dialogView.findViewById(R.id.tvDialogType);
                final TextView tvDialogMethod = dialogView.findViewById(R.id.tvDialogMethod);
                final TextView tvDialogStatus = dialogView.findViewById(R.id.tvDialogStatus);
                final TextView tvDialogNarrative = dialogView.findViewById(R.id.tvDialogNarrative);
                final ImageView copyTransactionIdButton = dialogView.findViewById(R.id.copyTransactionIdButton);
                final ImageView copyReferenceIdButton = dialogView.findViewById(R.id.copyReferenceIdButton);
                final ImageView dialogTransactionIcon = dialogView.findViewById(R.id.dialogTransactionIcon);
                final ImageView btnClose = dialogView.findViewById(R.id.btnClose);

                // Each getString throws JSONException when its key is missing; the catch only
                // logs, so fields set before the missing key keep their values, later ones keep
                // the layout defaults, and the dialog is still shown.
                try {
                    tvDialogAmount.setText("$" + transaction.getString("amount"));
                    tvDialogTime.setText(TransactionAdapter.formatRelativeTime(transaction.getString("createdAt")));
                    tvDialogDate.setText(date);
                    tvDialogType.setText(TransactionAdapter.capitalize(transaction.getString("type")));
                    tvDialogMethod.setText(TransactionAdapter.capitalize(transaction.getString("method")));
                    tvDialogStatus.setText(transaction.getString("status"));
                    tvDialogReferenceId.setText(transaction.getString("reference"));
                    tvDialogNarrative.setText(transaction.getString("narrative"));
                    // A card withdrawal overwrites four fields set just above. Example: reference
                    // "abc_123" splits into "abc" and "123" and shows "123"; a reference with no
                    // underscore throws ArrayIndexOutOfBoundsException, which the JSONException
                    // catch does not handle.
                    if (transaction.getString("narrative").equals("Withdraw from card")) {
                        tvDialogNarrative.setText("The amount has been credited to your account balance.");
                        tvDialogReferenceId.setText(transaction.getString("reference").split("_")[1]);
                        tvDialogType.setText("Credited to Balance");
                        tvDialogMethod.setText("Account Balance");
                    }
                    tvDialogTransactionId.setText(transaction.getString("id"));

                    transactionAdapter.loadIcon(transaction.getString("narrative"), dialogTransactionIcon);
                    dialogTransactionIcon.setImageResource(0);
                    // Only the exact, case-sensitive status "success" gets the green background
                    // and text; any other value, such as "Success" or "pending", gets red.
                    tvDialogStatus.setBackground(transaction.getString("status").equals("success") ?
                            v.getContext().getResources().getDrawable(R.drawable.status_background_green) :
                            v.getContext().getResources().getDrawable(R.drawable.status_background_red));

                    tvDialogStatus.setTextColor(transaction.getString("status").equals("success") ?
                            v.getContext().getResources().getColor(android.R.color.holo_green_light) :
                            v.getContext().getResources().getColor(android.R.color.holo_red_light));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each copy button is bound to its own TextView, so it acts on the text the try
                // block left there, including the shortened reference of a card withdrawal.
                copyTransactionIdButton.setOnClickListener(new CopyClickListener(v, tvDialogTransactionId, 0));
                copyReferenceIdButton.setOnClickListener(new CopyClickListener(v, tvDialogReferenceId, 1));


                btnClose.setOnClickListener(new DialogClickListener(dialog, 2));

                dialog.show();
                break;
            }
        }

    }


}
