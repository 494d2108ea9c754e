/*
 * Walks through the four deposit flows, birr or crypto into the account or the card, step by step
 * as a user would. It then checks the stored deposit, the message sent to operators and the
 * success dialog. Helpers build the usual extras, choose a bank and a proof image, read back the
 * user's single deposit and seed pending deposits. The last tests cover the unavailable state set
 * by the appInfo settings, the deposit list, the details screen with its countdown and cancel, and
 * countdown timers after the list is left and resumed.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olink.stub.CardApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four deposit screens, the deposit list and one deposit's details. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private String uid;

    @Before
    public void setUp() {
        // The card API server is started and reset before each test, and the message assertions
        // read messages().get(0) as this test's first message.
        CardApiServer.start();
        CardApiServer.reset();
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        uid = AccountTest.signUp(AccountTest.newEmail());
    }

    static Intent depositIntent() {
        return new Intent().putExtra("cardID", "card-1").putExtra("userName", "Ann Lee")
                .putExtra("userEmail", "ann@example.com").putExtra("phoneNumber", "+251911000000");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The 100 ms wait after each tap lets reads and step changes land.
        AppRun.idle(100);
    }

    /** Taps the first bank row, picks a proof image, then goes on to the confirm step. */
    static void chooseBankAndProof(Activity activity) throws Exception {
        RecyclerView banks = activity.findViewById(R.id.recyclerViewBanks);
        // Layout creates the bank rows so that they can be tapped.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 400);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.uploadProofLayout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the image picker with a file URI for an image made by ProfileTest.imageFile.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ProfileTest.imageFile(2048))));
        // Lets the chosen image load before the caller continues.
        AppRun.idle(100);
    }

    static Map<String, Object> onlyDeposit(String uid) {
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection("deposits").whereEqualTo("userId", uid).get();
        AppRun.idle(100);
        // Fails unless the user has exactly one deposit.
        assertEquals(1, read.getResult().size());
        return read.getResult().getDocuments().get(0).getData();
    }

    /** Submits, then waits for the upload, the document, the operators' message and the success dialog. */
    static void submit(Activity activity) {
        click(activity, R.id.buttonSubmitDeposit);
        AppRun.idle(1500);
    }

    @Test
    public void accountBirrDepositRefusesSmallAmountThenSubmits() throws Exception {
        DepositAccountBirrActivity a = AppRun.start(DepositAccountBirrActivity.class, depositIntent());
        AppRun.idle(200);
        // With the settings present, the screen shows the open state and the rate text.
        assertEquals("Fast Deposit", text(a, R.id.depositStatusTitleTextView));
        assertEquals("1 USDT = 162.5 Birr from Binance", text(a, R.id.p2pPriceTextView));
        click(a, R.id.durationContinueButton);
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("500");
        click(a, R.id.amountContinueButton);
        // 500 is below the 1000 Birr minimum, so the toast shows and the screen stays on step 1.
        assertEquals("Minimum deposit is 1000 Birr", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.currentStep);
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("16250");
        click(a, R.id.amountContinueButton);
        assertEquals(2, a.currentStep);
        chooseBankAndProof(a);
        View other = ((RecyclerView) a.findViewById(R.id.recyclerViewBanks)).findViewHolderForAdapterPosition(1).itemView;
        // The second bank row's account number must reach a contrast of at least 4.5:1 against its
        // background, the WCAG AA level for normal text.
        assertTrue(ColorUtils.calculateContrast(((TextView) other.findViewById(R.id.textViewAccountNumber)).getCurrentTextColor(),
                ((GradientDrawable) other.getBackground()).getColor().getDefaultColor()) >= 4.5);
        click(a, R.id.bankContinueButton);
        assertEquals(3, a.currentStep);
        // 16250 Birr at 162.5 per USDT converts to 100, and 98 remains after charges.
        assertEquals(100.0, a.convertedAmount, 0.001);
        assertEquals(98.0, a.totalAmount, 0.001);
        submit(a);
        Map<String, Object> deposit = onlyDeposit(uid);
        // The amount is stored as the string that was typed.
        assertEquals("16250", deposit.get("amount"));
        assertEquals("account", deposit.get("to"));
        assertEquals("birr", deposit.get("currency"));
        assertEquals("Pending", deposit.get("status"));
        assertTrue(((String) deposit.get("proofUrl")).startsWith("file:"));
        assertTrue(CardApiServer.messages().get(0).startsWith("💰 Account Birr Deposit Request"));
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void accountCryptoDepositUsesCryptoBanks() throws Exception {
        DepositAccountCryptoActivity a = AppRun.start(DepositAccountCryptoActivity.class, depositIntent());
        AppRun.idle(200);
        // The crypto screen lists a single crypto bank here.
        assertEquals(1, a.banksList.size());
        assertEquals("Binance Pay", a.banksList.get(0).getName());
        click(a, R.id.durationContinueButton);
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("5");
        click(a, R.id.amountContinueButton);
        // The crypto minimum is 10 USDT, so 5 is refused.
        assertEquals("Minimum deposit is 10 USDT", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("200");
        click(a, R.id.amountContinueButton);
        chooseBankAndProof(a);
        click(a, R.id.bankContinueButton);
        submit(a);
        Map<String, Object> deposit = onlyDeposit(uid);
        assertEquals("crypto", deposit.get("currency"));
        // 200 USDT leaves 197.0 after charges, stored as a string.
        assertEquals("197.0", deposit.get("depositTotalAmount"));
    }

    @Test
    public void cardBirrDepositSubmits() throws Exception {
        DepositCardBirrActivity a = AppRun.start(DepositCardBirrActivity.class, depositIntent());
        AppRun.idle(200);
        click(a, R.id.durationContinueButton);
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("16250");
        click(a, R.id.amountContinueButton);
        chooseBankAndProof(a);
        click(a, R.id.bankContinueButton);
        submit(a);
        Map<String, Object> deposit = onlyDeposit(uid);
        assertEquals("card", deposit.get("to"));
        // The stored bank is the first row's bank, the one chooseBankAndProof taps.
        assertEquals(a.banksList.get(0).getName(), deposit.get("bank"));
        // Charges of 1 and 2 come off the converted 100, and String.valueOf gives the stored text
        // 97.0.
        assertEquals(String.valueOf(100.0 - 1 - 2), deposit.get("depositTotalAmount"));
        assertTrue(CardApiServer.messages().get(0).startsWith("💰 Card Birr Deposit Request"));
    }

    @Test
    public void cardCryptoUnavailableThenRetrySubmits() throws Exception {
        Map<String, Object> closed = new HashMap<>();
        closed.put("depositDuration", "0");
        // merge keeps the other crypto settings, and a duration of 0 closes deposits.
        FirebaseFirestore.getInstance().collection("appInfo").document("depositCrypto").set(closed, SetOptions.merge());
        AppRun.idle(50);
        DepositCardCryptoActivity a = AppRun.start(DepositCardCryptoActivity.class, depositIntent());
        AppRun.idle(200);
        assertEquals("Deposits Unavailable", text(a, R.id.depositStatusTitleTextView));
        // The closed screen hides the continue button, so no step can start.
        assertEquals(View.GONE, a.findViewById(R.id.durationContinueButton).getVisibility());

        closed.put("depositDuration", "30");
        FirebaseFirestore.getInstance().collection("appInfo").document("depositCrypto").set(closed, SetOptions.merge());
        // Reads the settings again after the change, which reopens deposits.
        a.loadDepositInfo();
        AppRun.idle(200);
        assertEquals("Fast Deposit", text(a, R.id.depositStatusTitleTextView));
        click(a, R.id.durationContinueButton);
        ((EditText) a.findViewById(R.id.editTextAmount)).setText("100");
        click(a, R.id.amountContinueButton);
        chooseBankAndProof(a);
        click(a, R.id.bankContinueButton);
        submit(a);
        Map<String, Object> deposit = onlyDeposit(uid);
        assertEquals("T-OLINK-LOCAL-0001", deposit.get("accountNumber"));
        // 100 becomes 97.5 after charges.
        assertEquals("97.5", deposit.get("depositTotalAmount"));
    }

    @Test
    public void depositSettingsWithoutPercentageShowUnavailable() {
        Map<String, Object> noPercentage = new HashMap<>();
        noPercentage.put("depositDuration", "30");
        for (String settings : new String[]{"depositAccountBirr", "depositAccountCrypto", "depositBirr", "depositCrypto"}) {
            // set without merge replaces each settings document, leaving a duration but no
            // percentage.
            FirebaseFirestore.getInstance().collection("appInfo").document(settings).set(noPercentage);
        }
        AppRun.idle(50);
        for (Class<? extends Activity> screen : List.of(DepositAccountBirrActivity.class, DepositAccountCryptoActivity.class,
                DepositCardBirrActivity.class, DepositCardCryptoActivity.class)) {
            Activity a = AppRun.start(screen, depositIntent());
            AppRun.idle(200);
            // Each of the four screens shows the unavailable title when its percentage is missing.
            assertEquals("Deposits Unavailable", text(a, R.id.depositStatusTitleTextView));
        }
    }

    /** A pending deposit of 30 minutes, as the deposit screens write it. */
    static void pendingDeposit(String uid, String id, Object timestamp) {
        Map<String, Object> deposit = new HashMap<>();
        deposit.put("userId", uid);
        deposit.put("depositId", id);
        deposit.put("amount", "16250");
        deposit.put("bank", "Awash Bank");
        deposit.put("accountNumber", "01320456789000");
        deposit.put("accountName", "Olink Wallet PLC");
        deposit.put("status", "Pending");
        deposit.put("timestamp", timestamp);
        deposit.put("countdownDuration", 30L);
        deposit.put("p2pPrice", "162.5");
        deposit.put("depositFeeDetail", "Fee (2.0%): $2.00");
        deposit.put("depositTotalAmount", "98.0");
        deposit.put("proofUrl", "");
        FirebaseFirestore.getInstance().collection("deposits").document(id).set(deposit);
        AppRun.idle(50);
    }

    static String countdown(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textViewCountdown)).getText().toString();
    }

    @Test
    public void depositListDetailsAndCancel() {
        // The server timestamp makes the deposit start now, with 30 minutes left.
        pendingDeposit(uid, "dep-1", FieldValue.serverTimestamp());

        DepositListActivity list = AppRun.start(DepositListActivity.class, new Intent());
        AppRun.idle(300);
        RecyclerView rows = list.findViewById(R.id.recyclerViewDeposits);
        rows.measure(0, 0);
        // Layout creates row 0's holder so that it can be tapped.
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DepositDetailsActivity.class.getName(), next.getComponent().getClassName());

        DepositDetailsActivity details = (DepositDetailsActivity) AppRun.open(next);
        assertEquals("Deposit ID: dep-1", text(details, R.id.textViewDepositId));
        // After a second, the countdown reads 29 minutes and some seconds.
        AppRun.idle(1100);
        assertTrue(text(details, R.id.textViewCountdown).startsWith("Time remaining: 29:"));
        click(details, R.id.buttonCancelDeposit);
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("deposits").document("dep-1").get();
        AppRun.idle(100);
        assertNotNull(read.getResult());
        // Cancel rewrites the status and hides the button, so it cannot be pressed again.
        assertEquals("Cancelled", read.getResult().getString("status"));
        assertEquals(View.GONE, details.findViewById(R.id.buttonCancelDeposit).getVisibility());
    }

    @Test
    public void countdownsStayWithTheirRowsAfterComingBack() {
        // This deposit is two hours old, well past its 30 minutes, so its row shows Processing...
        // instead of a time.
        pendingDeposit(uid, "dep-0", new Timestamp(new Date(System.currentTimeMillis() - 2 * 3600_000L)));
        pendingDeposit(uid, "dep-1", FieldValue.serverTimestamp());
        ActivityController<DepositListActivity> controller = Robolectric.buildActivity(DepositListActivity.class, new Intent()).setup();
        DepositListActivity list = controller.get();
        AppRun.idle(300);
        RecyclerView rows = list.findViewById(R.id.recyclerViewDeposits);
        assertEquals("Processing...", countdown(rows, 0));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.open(shadowOf(list).getNextStartedActivity());
        // Pausing and resuming the list does what coming back from the details screen does to it.
        controller.pause().resume();
        AppRun.idle(2000);
        assertEquals("Processing...", countdown(rows, 0));
        // The message argument shows the actual text if the pattern does not match.
        assertTrue(countdown(rows, 1), countdown(rows, 1).matches("29:\\d\\d"));
        // The adapter's host list holds one entry while only one row is still counting down.
        assertEquals(1, ((List<?>) list.depositAdapter.host).size());

        // The running row's holder, recycled for the expired deposit, no longer counts down.
        RecyclerView.ViewHolder recycled = rows.findViewHolderForAdapterPosition(1);
        rows.getAdapter().bindViewHolder(recycled, 0);
        AppRun.idle(1100);
        // After the rebind the holder keeps the expired text and the host list is empty, so no
        // timer is left for it.
        assertEquals("Processing...", ((TextView) recycled.itemView.findViewById(R.id.textViewCountdown)).getText().toString());
        assertEquals(0, ((List<?>) list.depositAdapter.host).size());
    }
}
