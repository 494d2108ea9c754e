/*
 * Tests three money flows against the Firestore users documents: a bank withdraw in
 * WithdrawActivity, a transfer between two users in TransferMoneyActivity, and the card activation
 * payment in PendingPaymentActivity. Each test signs up its own users, seeds fields with setUser
 * and reads results back with read. The first two tests change balances after the screen has read
 * them, to check that the final writes start from the stored values rather than the displayed
 * ones.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olink.stub.CardApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw to a bank, transfer to another user, the card activation payment. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTransferTest {
    /**
     * Resets the server, Firestore and sign-in, so each test starts with empty collections and
     * nobody signed in.
     */
    @Before
    public void setUp() {
        CardApiServer.start();
        CardApiServer.reset();
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Merges one field into the user document, keeping the others, and idles 50 ms so the write is
     * done before the next step.
     */
    static void setUser(String uid, String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(fields, SetOptions.merge());
        AppRun.idle(50);
    }

    /**
     * Idles 100 ms so the get completes before getResult, which throws on an unfinished task.
     */
    static DocumentSnapshot read(String collection, String id) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        AppRun.idle(100);
        return read.getResult();
    }

    /**
     * Sets the text directly, with no typing events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void withdrawRefusesBelowMinimumThenSubmits() throws Exception {
        String uid = AccountTest.signUp(AccountTest.newEmail());
        setUser(uid, "account_balance", 100.0);
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("userEmail", "ann@example.com")
                .putExtra("phoneNumber", "+251911000000").putExtra("userName", "Ann Lee").putExtra("card_id", "card-1");
        WithdrawActivity w = AppRun.start(WithdrawActivity.class, intent);
        AppRun.idle(300);
        // The stored 100.0 is shown with a dollar sign and two decimals.
        assertEquals("$100.00", DepositTest.text(w, R.id.account_balance_textview));
        assertEquals("45 Minutes", DepositTest.text(w, R.id.depositDurationTextView));
        // 5 is under the screen's $10 minimum, so continue only shows the toast; 50 passes and
        // opens the confirmation layout.
        type(w, R.id.editTextAmount, "5");
        DepositTest.click(w, R.id.buttonContinue);
        assertEquals("Minimum withdraw amount is $10.0", ShadowToast.getTextOfLatestToast());
        type(w, R.id.editTextAmount, "50");
        DepositTest.click(w, R.id.buttonContinue);
        assertEquals(View.VISIBLE, w.findViewById(R.id.confirmationLayout).getVisibility());
        RecyclerView banks = w.findViewById(R.id.recyclerViewBanks);
        // The bank list is laid out at a fixed size so its first holder exists to be clicked.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 400);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        type(w, R.id.editTextAccount, "1000999888777");
        // Both totals change elsewhere after the screen read them.
        setUser(uid, "account_balance", 120.0);
        setUser(uid, "account_pending", 10.0);
        DepositTest.click(w, R.id.buttonWithdraw);
        AppRun.idle(300);
        DocumentSnapshot user = read("users", uid);
        assertEquals(70.0, user.getDouble("account_balance"), 0.001);
        assertEquals(60.0, user.getDouble("account_pending"), 0.001);
        // The withdraw record is found by its userId field; only the first match is checked.
        Task<QuerySnapshot> withdraws = FirebaseFirestore.getInstance().collection("withdraws").whereEqualTo("userId", uid).get();
        AppRun.idle(100);
        DocumentSnapshot withdraw = withdraws.getResult().getDocuments().get(0);
        assertEquals(50.0, withdraw.getDouble("amountDollar"), 0.001);
        assertEquals("1000999888777", withdraw.getString("bankAccountNumber"));
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void transferToUserFoundByEmail() {
        String toEmail = AccountTest.newEmail();
        String to = AccountTest.signUp(toEmail);
        // Signing out before the second sign-up leaves the sender as the current user.
        FirebaseAuth.getInstance().signOut();
        String fromEmail = AccountTest.newEmail();
        String from = AccountTest.signUp(fromEmail);
        setUser(from, "account_balance", 100.0);
        setUser(to, "account_balance", 5.0);
        Intent intent = new Intent().putExtra("username", "Ann Lee").putExtra("email", fromEmail).putExtra("profile_image", "");
        TransferMoneyActivity t = AppRun.start(TransferMoneyActivity.class, intent);
        AppRun.idle(200);
        SearchView search = t.findViewById(R.id.emailSearchEditText);
        // Submitting an unknown email gives the not-found toast instead of a recipient card.
        search.setQuery("nobody@example.com", true);
        AppRun.idle(200);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        search.setQuery(toEmail, true);
        AppRun.idle(200);
        assertEquals(View.VISIBLE, t.findViewById(R.id.recipientCard).getVisibility());
        type(t, R.id.amountEditText, "30");
        DepositTest.click(t, R.id.sendMoneyButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The sender's balance moves from 100 to 110 after the dialog opened. Sending 30 must
        // leave 110 − 30 = 80, and the recipient goes from 5 to 35.
        setUser(from, "account_balance", 110.0);
        dialog.findViewById(R.id.confirmTransferButton).performClick();
        AppRun.idle(500);
        assertEquals(80.0, read("users", from).getDouble("account_balance"), 0.001);
        assertEquals(35.0, read("users", to).getDouble("account_balance"), 0.001);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.transferReceiptLayout).getVisibility());
        // The screen records one transaction entry, and the stored transaction lists the sender
        // first and the recipient second as participants.
        assertEquals(1, t._transactions.size());
        Task<QuerySnapshot> all = FirebaseFirestore.getInstance().collection("transactions").get();
        AppRun.idle(100);
        assertEquals(Arrays.asList(from, to), all.getResult().getDocuments().get(0).get("participants"));
    }

    @Test
    public void cardActivationPaymentThenActive() throws Exception {
        String uid = AccountTest.signUp(AccountTest.newEmail());
        setUser(uid, "accountStatus", "Pending");
        Intent intent = new Intent().putExtra("country", "Ethiopia").putExtra("userName", "Ann Lee");
        PendingPaymentActivity p = AppRun.start(PendingPaymentActivity.class, intent);
        AppRun.idle(300);
        // With country Ethiopia, the individual card fee shows as 1500 Birr, and the same text is
        // stored as the payment amount.
        assertEquals("1500 Birr", DepositTest.text(p, R.id.individualCardFeeTXT));
        DepositTest.click(p, R.id.buttonGetIndividualCard);
        assertEquals(View.VISIBLE, p.findViewById(R.id.pendingView).getVisibility());
        // Bank and proof are chosen by the shared DepositTest helper. Submit plus a 1500 ms idle
        // then let the pendingPayments document, the user's cardPaymentStatus and the server
        // message all be written.
        DepositTest.chooseBankAndProof(p);
        DepositTest.click(p, R.id.buttonSubmitDeposit);
        AppRun.idle(1500);
        DocumentSnapshot payment = read("pendingPayments", uid);
        assertEquals("Individual Card", payment.getString("cardType"));
        assertEquals("1500 Birr", payment.getString("amount"));
        assertEquals("pending", read("users", uid).getString("cardPaymentStatus"));
        assertEquals(View.VISIBLE, p.findViewById(R.id.submittedView).getVisibility());
        List<String> messages = CardApiServer.messages();
        // The latest message sent through the server starts with the pending payment heading,
        // followed by the userName extra.
        assertTrue(messages.get(messages.size() - 1).startsWith("💰 Pending Payment\nAnn Lee"));
        // setUser idles after writing, which is enough for the screen to see the Active status and
        // start MainActivity.
        setUser(uid, "accountStatus", "Active");
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
