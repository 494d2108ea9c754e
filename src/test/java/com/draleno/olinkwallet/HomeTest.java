/*
 * Drives the home screen and its neighbours under Robolectric, against a local card API stub and
 * replaced Firebase services. Each home test seeds a signed-in user document plus a card with one
 * transaction, then starts MainActivity directly or through the launcher. It idles the main looper
 * so the asynchronous loads finish, then clicks views and checks texts, started intents, dialogs,
 * toasts and stored data. Shared state lives in the card stub, the Firestore replacement and the
 * auth session, which setUp resets before every test. The update test sets a system property
 * around activity setup, and the push test builds the messaging service on its own.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import olink.stub.CardApiServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The home screen's jobs, the closed-account screen, push notifications and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by signUp and read back to query the user document and to compare intent extras; stays
     * null in the push test, which never signs up.
     */
    private String uid;
    /**
     * Derived as card- followed by the uid, so each test's card on the stub is distinct and the
     * home screen finds it through the cardId field.
     */
    private String cardId;

    @Before
    public void setUp() {
        // Starting the card stub and clearing Firestore before signing out gives every test an
        // empty backend and no session, so one test's user, card or balance never leaks into the
        // next.
        CardApiServer.start();
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
    }

    /** A signed-in user with the given status, a card on the card API with one transaction, and a balance. */
    private void signUp(String status, String extraKey, String extraValue) throws Exception {
        // AccountTest.signUp leaves the new user signed in and returns its uid, which keys both
        // the user document and the card id.
        uid = AccountTest.signUp(AccountTest.newEmail());
        cardId = "card-" + uid;
        Map<String, Object> user = new HashMap<>();
        user.put("accountStatus", status);
        user.put("cardId", cardId);
        user.put("cardType", "Individual");
        user.put("phoneNumber", "+251911000000");
        user.put("country", "Ethiopia");
        user.put("account_balance", 1234.5);
        // Because HashMap.put replaces, an extra key can also overwrite a field above:
        // activeAccountWithoutCardIdShowsNoCard passes cardId with a null value, so the stored
        // cardId is null.
        if (extraKey != null) user.put(extraKey, extraValue);
        // Merge keeps the fields AccountTest.signUp already wrote and adds or overwrites only
        // these.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user, SetOptions.merge());
        // The card stub's balance of 250.00 is separate from account_balance above, which is why
        // the card shows $250.00 while the account balance reads $ 1,234.50.
        CardApiServer.addCard(cardId, "Ann Lee", "4111111111114242", "12/29", "123", "250.00", "active");
        // A single transaction, id tx-1 for 25.00, is what the list count, the offline cache and
        // the details dialog checks all expect.
        CardApiServer.addTransaction(cardId, new JSONObject().put("id", "tx-1").put("amount", "25.00")
                .put("narrative", "Netflix").put("method", "card").put("status", "success").put("type", "purchase")
                .put("transactionType", "purchase").put("reference", "ref_77").put("createdAt", "2026-12-01T10:00:00.000Z"));
        // The Firestore write only completes once the looper runs, so idling here makes the seeded
        // data visible before any activity reads it.
        AppRun.idle(50);
    }

    private MainActivity home() {
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // The 800 ms idle gives the chained user, card and transaction loads time to finish before
        // any assertion reads the views.
        AppRun.idle(800);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object userField(String uid, String field) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        // The get() task completes only when the looper runs; without idling, getResult would
        // throw on an unfinished task.
        AppRun.idle(50);
        return task.getResult().get(field);
    }

    @Test
    public void activeAccountLoadsCardBalanceAndTransactionsFromLauncher() throws Exception {
        signUp("active", null, null);
        // launch goes through the launcher route, so which screen comes back depends on the stored
        // accountStatus.
        Activity home = AppRun.launch();
        assertTrue(home instanceof MainActivity);
        assertEquals("Account: Active", text(home, R.id.accountStatus));
        assertEquals("Ann Lee", text(home, R.id.cardHolderName));
        // Until the card is tapped only the last four digits of the stored number are shown.
        assertEquals("**** **** **** 4242", text(home, R.id.cardNumber));
        // The account balance starts hidden as six asterisks; toggleVisibilityIcon reveals it.
        assertEquals("******", text(home, R.id.account_balance_textview));
        assertEquals(1, ((MainActivity) home).transactionList.getAdapter().getItemCount());
    }

    @Test
    public void closedAccountFromLauncherOpensClosedScreenWhichLogsOut() throws Exception {
        signUp("closed", "closedAccountText", "Closed after review.");
        Activity closed = AppRun.launch();
        assertTrue(closed instanceof ClosedAccountActivity);
        // The closed screen shows closedAccountText from the user document as its message.
        assertEquals("Closed after review.", text(closed, R.id.closedMessageText));
        closed.findViewById(R.id.appealButton).performClick();
        assertEquals("You are not allowed to appeal.", ShadowToast.getTextOfLatestToast());
        closed.findViewById(R.id.backToLoginButton).performClick();
        // The back button signs out before opening the login screen, so no user remains.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), AccountTest.nextStarted(closed));
    }

    @Test
    public void pendingAndRejectedAccountsAreRouted() throws Exception {
        signUp("pending", null, null);
        MainActivity main = home();
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start in order.
        Intent pending = shadowOf(main).getNextStartedActivity();
        assertEquals(PendingPaymentActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("Ethiopia", pending.getStringExtra("country"));
        assertEquals("Account: Pending", text(main, R.id.accountStatus));

        Map<String, Object> rejected = new HashMap<>();
        rejected.put("accountStatus", "rejected");
        rejected.put("rejectionReason", "Blurred ID photo");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(rejected, SetOptions.merge());
        // onRefresh reloads the user document; the merged rejected status now routes to
        // VerificationFailedActivity, with the reason passed as rejection_reason.
        main.onRefresh();
        AppRun.idle(300);
        Intent failed = shadowOf(main).getNextStartedActivity();
        assertEquals(VerificationFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("Blurred ID photo", failed.getStringExtra("rejection_reason"));
    }

    @Test
    public void activeAccountWithoutCardIdShowsNoCard() throws Exception {
        signUp("active", "cardId", null);
        MainActivity main = home();
        assertEquals("No Card Found", text(main, R.id.pendingTXT));
    }

    @Test
    public void pullToRefreshLoadsTheNewBalance() throws Exception {
        signUp("active", null, null);
        MainActivity main = home();
        Map<String, Object> balance = new HashMap<>();
        balance.put("account_balance", 99.0);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(balance, SetOptions.merge());
        main.onRefresh();
        // The refresh indicator is already off as soon as onRefresh returns, before the looper
        // runs the reload.
        assertTrue(!main.swipeRefresh.isRefreshing());
        AppRun.idle(800);
        // The balance is hidden again after the reload, so one toggle is needed to read 99.0
        // formatted as $ 99.00.
        main.findViewById(R.id.toggleVisibilityIcon).performClick();
        assertEquals("$ 99.00", text(main, R.id.account_balance_textview));
    }

    @Test
    public void cardDetailsAndBalanceShowAndHide() throws Exception {
        signUp("active", null, null);
        MainActivity main = home();
        // The first tap on the card reveals the full number in groups of four, the CVV and the
        // card balance; the second tap masks the CVV again.
        main.findViewById(R.id.card).performClick();
        assertEquals("4111 1111 1111 4242", text(main, R.id.cardNumber).trim());
        assertEquals("123", text(main, R.id.cvv));
        assertEquals("$250.00", text(main, R.id.cardBalance));
        main.findViewById(R.id.card).performClick();
        assertEquals("***", text(main, R.id.cvv));
        main.findViewById(R.id.toggleVisibilityIcon).performClick();
        // 1234.5 is shown with a thousands separator and two decimals, giving $ 1,234.50; a second
        // toggle hides it.
        assertEquals("$ 1,234.50", text(main, R.id.account_balance_textview));
        main.findViewById(R.id.toggleVisibilityIcon).performClick();
        assertEquals("******", text(main, R.id.account_balance_textview));
    }

    @Test
    public void freezeAndUnfreezeTheCard() throws Exception {
        signUp("active", null, null);
        MainActivity main = home();
        // The freeze button only opens a confirmation; the positive button sends the freeze to the
        // stub, whose stored status becomes frozen and whose overlay appears.
        main.findViewById(R.id.imageButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(500);
        assertEquals("frozen", CardApiServer.cardStatus(cardId));
        assertEquals(View.VISIBLE, main.findViewById(R.id.freezeView).getVisibility());
        assertEquals("Card: freeze", text(main, R.id.cardStatus));
        // The unfreeze control runs the same confirm-then-call sequence and returns the stub's
        // status to active.
        main.findViewById(R.id.imageButton1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(500);
        assertEquals("active", CardApiServer.cardStatus(cardId));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card).getVisibility());
        assertEquals("Card unfrozen successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transactionsAreCachedAndShowDetailsWithCopy() throws Exception {
        signUp("active", null, null);
        MainActivity main = home();
        // Loaded transactions are stored as a string under transactions in the offline_data
        // preferences, so the id tx-1 appears in it.
        String cached = AccountTest.prefs("offline_data").getString("transactions", "");
        assertTrue(cached.contains("tx-1"));
        main.transactionList.getChildAt(0).performClick();
        // Tapping the only row opens a details dialog whose amount carries a dollar prefix.
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("$25.00", ((TextView) details.findViewById(R.id.tvDialogAmount)).getText().toString());
        details.findViewById(R.id.copyTransactionIdButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tx-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Transaction ID Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void depositSheetAndNavigationCarryTheirExtras() throws Exception {
        signUp("active", null, null);
        MainActivity main = home();
        main.findViewById(R.id.imageButton3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing deposit to card and then crypto in the bottom sheet starts the crypto deposit
        // screen with the card id and holder name.
        sheet.findViewById(R.id.deposit_to_card).performClick();
        sheet.findViewById(R.id.payment_crypto).performClick();
        Intent deposit = shadowOf(main).getNextStartedActivity();
        assertEquals(DepositCardCryptoActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(cardId, deposit.getStringExtra("cardID"));
        assertEquals("Ann Lee", deposit.getStringExtra("userName"));

        // The balance screen receives the uid, the stored phone number and the unmasked card
        // number.
        main.findViewById(R.id.imageButton4).performClick();
        Intent balance = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountBalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals(uid, balance.getStringExtra("user_id"));
        assertEquals("+251911000000", balance.getStringExtra("phoneNumber"));
        assertEquals("4111111111114242", balance.getStringExtra("card_number"));

        main.findViewById(R.id.seeAll).performClick();
        // nextStarted reads the next queued intent, so these checks rely on the earlier intents
        // having been consumed above.
        assertEquals(TransactionsActivity.class.getName(), AccountTest.nextStarted(main));
        main.findViewById(R.id.imageButton2).performClick();
        assertEquals(TransferMoneyActivity.class.getName(), AccountTest.nextStarted(main));
    }

    @Test
    public void messagingTokenIsSavedForTheUser() throws Exception {
        signUp("active", null, null);
        home();
        // The home screen writes the messaging token into fcmToken, so it equals what
        // blockingGetToken returns.
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), userField(uid, "fcmToken"));
    }

    @Test
    public void updatePromptAndRestartSnackbar() throws Exception {
        signUp("active", null, null);
        // The property is cleared in finally, so a failed setup cannot leave it set for later
        // tests; while set, the activity sees an update on offer.
        System.setProperty("olink.updateVersion", "2");
        ActivityController<MainActivity> controller;
        try {
            // buildActivity keeps a controller, which the test needs to drive pause and resume
            // after the download.
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        } finally {
            System.clearProperty("olink.updateVersion");
        }
        MainActivity main = controller.get();
        AppRun.idle(300);
        // Here remoteConfig holds a FakeAppUpdateManager, whose methods script the user accepting
        // and the download finishing.
        FakeAppUpdateManager fake = (FakeAppUpdateManager) main.remoteConfig;
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // Pausing and resuming runs the resume-time check that finds the downloaded update and
        // shows the restart snackbar.
        controller.pause().resume();
        AppRun.idle(100);
        assertTrue(AppRun.texts(main).contains("Update downloaded. Restart to apply the update."));
        // The snackbar's action starts the install, which the fake reports as its install splash
        // screen.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void pushMessageShowsNotificationThatOpensHome() {
        // The intent mimics a messaging delivery, with title and body carried in gcm.notification
        // extras.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Top-up done").putExtra("gcm.notification.body", "Your card was funded.");
        // startCommand hands the intent to the service directly, so no sign-in or home screen is
        // needed.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("user_notifications", notification.getChannelId());
        assertEquals("Top-up done", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your card was funded.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap intent opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
