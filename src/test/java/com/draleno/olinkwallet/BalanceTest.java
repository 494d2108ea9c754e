/*
 * Exercises the account balance screen over data written straight into Firestore. Each test signs
 * up a fresh user and merges a balance of 500, 20 pending and 5 earned into the users document. It
 * then opens the screen with the extras the home screen passes. The tests check the formatted
 * amounts, the top-up and withdrawal lists, the countdowns on pending rows, the top-up dialog, and
 * the earned and withdraw buttons.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account balance screen, started with the extras the home screen sends. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    private String uid;

    @Before
    public void setUp() {
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        uid = AccountTest.signUp(AccountTest.newEmail());
        Map<String, Object> user = new HashMap<>();
        user.put("account_balance", 500.0);
        user.put("account_pending", 20.0);
        user.put("account_earned", 5.0);
        // merge keeps the names and e-mail that signUp wrote.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user, SetOptions.merge());
        AppRun.idle(50);
    }

    private AccountBalanceActivity open() {
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("card_id", "card-1")
                .putExtra("card_number", "4111111111114242").putExtra("userEmail", "ann@example.com")
                .putExtra("phoneNumber", "+251911000000").putExtra("userName", "Ann Lee");
        AccountBalanceActivity activity = AppRun.start(AccountBalanceActivity.class, intent);
        // Gives the balance and list reads time to arrive before any assertion runs.
        AppRun.idle(200);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void record(String collection, double amount) {
        // Defaults to a completed entry that carries a server timestamp.
        record(collection, amount, "Completed", FieldValue.serverTimestamp());
    }

    private void record(String collection, double amount, String status, Object timestamp) {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", uid);
        data.put("amount", amount);
        data.put("amountFund", amount);
        data.put("amountDollar", amount);
        data.put("amountWithdraw", "1000");
        data.put("status", status);
        data.put("countdownDuration", 30);
        data.put("timestamp", timestamp);
        // document() with no id creates a new auto-id record on each call, so repeated calls add
        // rows instead of replacing one.
        FirebaseFirestore.getInstance().collection(collection).document().set(data);
    }

    @Test
    public void showsBalancesAndHistoryLists() {
        record("cardTopups", 40.0);
        record("withdraws", 60.0);
        AppRun.idle(50);
        AccountBalanceActivity activity = open();
        // Doubles are shown with a dollar sign and two decimals, so 500.0 becomes $500.00.
        assertEquals("$500.00", text(activity.getWindow().getDecorView(), R.id.balanceText));
        assertEquals("$20.00", text(activity.getWindow().getDecorView(), R.id.pendingText));
        assertEquals("$5.00", text(activity.getWindow().getDecorView(), R.id.earnedText));
        // Each collection holds one record for this user, so each list shows one row.
        assertEquals(1, activity.topupAdapter.getItemCount());
        assertEquals(1, activity.withdrawAdapter.getItemCount());
    }

    @Test
    public void pendingRowsCountDownAndStopWhenTheirRowIsRecycled() {
        // One of each pending pair has its timestamp stored in seconds.
        for (String collection : new String[]{"cardTopups", "withdraws"}) {
            // Both records have a 30-minute countdown. This one is written in seconds and is still
            // read as just created, so its row shows 29 minutes.
            record(collection, 1.0, "Pending", new Timestamp(new Date(System.currentTimeMillis() / 1000)));
            // This record was created 20 minutes ago, so about 10 minutes remain and its row shows
            // 09 after the first seconds pass.
            record(collection, 2.0, "Pending", new Timestamp(new Date(System.currentTimeMillis() - 20 * 60000L)));
        }
        AppRun.idle(50);
        AccountBalanceActivity activity = open();
        for (int list : new int[]{R.id.topupsRecyclerView, R.id.withdrawalsRecyclerView}) {
            RecyclerView rows = activity.findViewById(list);
            // A measure and layout pass makes the RecyclerView bind its rows. Without it the
            // holder lookups return null.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            AppRun.idle(100);
            RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
            String firstText = text(first.itemView, R.id.textViewCountdown);
            String secondText = text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.textViewCountdown);
            // Row order is not asserted, so the two minute prefixes are compared as a sorted set.
            assertEquals("[09, 29]", new java.util.TreeSet<>(List.of(firstText.substring(0, 2), secondText.substring(0, 2))).toString());
            // Rebinds row 0's holder to the other record, as happens when a holder that has
            // scrolled away is reused.
            rows.getAdapter().bindViewHolder(first, 1);
            AppRun.idle(1100);
            // After a second, the holder shows the new record's minutes, so the old row's timer no
            // longer writes to it.
            assertEquals(secondText.substring(0, 2), text(first.itemView, R.id.textViewCountdown).substring(0, 2));
        }
    }

    @Test
    public void topUpCardFromBalance() {
        AccountBalanceActivity activity = open();
        activity.findViewById(R.id.topUpButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        EditText amount = dialog.findViewById(R.id.fund_card_amount_edittext);
        // A lone dot is refused with the minimum-amount message.
        amount.setText(".");
        dialog.findViewById(R.id.fund_card_button).performClick();
        assertEquals("Minimum card top-up amount is $10.0", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        dialog.findViewById(R.id.fund_card_button).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.confirmationLayout).getVisibility());
        // For a top-up of 100: a fee of 3.00, 97.00 reaching the card, and 500 - 100 = 400.00 left
        // in the balance.
        assertEquals("$3.00", text(root, R.id.tvFeeTotalDeposit));
        assertEquals("$97.00", text(root, R.id.tvAmount));
        assertEquals("$400.00", text(root, R.id.tvRemainingAmount));
        // Back on the confirmation page returns to the amount page without closing the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.amountLayout).getVisibility());

        // The field still holds 100, so one click returns to the confirmation page.
        dialog.findViewById(R.id.fund_card_button).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
        AppRun.idle(200);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.successLayout).getVisibility());
        assertEquals("**** 4242", text(root, R.id.tvCardNumberSuccess));
        // The balance drops by the full 100, fee included.
        assertEquals("$400.00", text(activity.getWindow().getDecorView(), R.id.balanceText));
        Task<QuerySnapshot> topups = FirebaseFirestore.getInstance().collection("cardTopups").whereEqualTo("userId", uid).get();
        AppRun.idle(50);
        // The stored top-up keeps the gross 100, not the 97 after the fee.
        assertEquals(100.0, topups.getResult().getDocuments().get(0).getDouble("amount"), 0.001);
        // The new top-up appears in the list without the screen being reopened.
        assertEquals(1, activity.topupAdapter.getItemCount());
    }

    @Test
    public void earnedBalanceAndWithdraw() {
        AccountBalanceActivity activity = open();
        activity.findViewById(R.id.earnedButton).performClick();
        // The toast shows the raw double, 5.0, not the currency format used on the screen.
        assertEquals("You have earned $5.0", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.withdrawButton).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the same user and card ids the balance screen was opened
        // with.
        assertEquals(uid, withdraw.getStringExtra("user_id"));
        assertTrue("card-1".equals(withdraw.getStringExtra("card_id")));
    }
}
