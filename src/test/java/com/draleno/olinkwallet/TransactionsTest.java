/*
 * Tests the card transactions screen against CardApiServer. setUp signs up a fresh user, registers
 * card card-7 with two transactions, and builds the intent that points the screen at the server's
 * /transactions URL for that card. The list test covers the HTTP load, the copy kept in the
 * offline_data preferences, showing that copy once the server forgets the card, pull to refresh
 * and the row details dialog. The statement test covers the PDF written to Downloads and its
 * notification.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.history.TransactionAdapter;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import olink.stub.CardApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The card transactions list and the PDF statement. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    /**
     * Rebuilt in every setUp, because the server base URL comes from CardApiServer.start.
     */
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        String base = CardApiServer.start();
        // The server is reset before the card is added, so entries from earlier tests cannot
        // change the expected count of two rows.
        CardApiServer.reset();
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        AccountTest.signUp(AccountTest.newEmail());
        CardApiServer.addCard("card-7", "ANN LEE", "4111 1111 1111 1111", "12/29", "123", "150.00", "active");
        CardApiServer.addTransaction("card-7", new JSONObject().put("id", "tx-1").put("amount", "25.50")
                .put("narrative", "Coffee Shop").put("method", "card").put("status", "success")
                .put("transactionType", "purchase").put("type", "debit").put("reference", "ref_001")
                .put("createdAt", "2026-12-01T10:00:00.000Z"));
        CardApiServer.addTransaction("card-7", new JSONObject().put("id", "tx-2").put("amount", "100.00")
                .put("narrative", "Withdraw from card").put("method", "card").put("status", "success")
                .put("transactionType", "withdraw").put("type", "credit").put("reference", "wd_ABC123")
                .put("createdAt", "2026-12-02T10:00:00.000Z"));
        intent = new Intent().putExtra("transaction_url", base + "/transactions").putExtra("key", "pk_olink_local")
                .putExtra("card_id", "card-7").putExtra("card_number", "4111 1111 1111 1111")
                .putExtra("card_holder_name", "ANN LEE").putExtra("userEmail", "ann@example.com");
    }

    /**
     * Measures and lays the list out at a fixed 1000 by 2000 size, because view holders only exist
     * after layout. Without it, findViewHolderForAdapterPosition returns null and the clicks and
     * width checks have nothing to act on.
     */
    static RecyclerView rows(TransactionsActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerViewCardTopUps);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void listOverHttpCachedOfflineRefreshAndDetails() throws Exception {
        TransactionsActivity t = AppRun.start(TransactionsActivity.class, intent);
        AppRun.idle(800);
        assertEquals(2, rows(t).getAdapter().getItemCount());
        // A width above zero shows that the first row's amount view was really laid out, not just
        // bound.
        assertTrue(rows(t).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount).getWidth() > 0);
        // The cache is read back as the JSON array string stored under "transactions"; its first
        // object is reused below as a real purchase row.
        String cached = t.getSharedPreferences("offline_data", Context.MODE_PRIVATE).getString("transactions", "[]");
        assertTrue(cached.contains("Coffee Shop"));

        // A row that showed a (hidden) settlement shows again when recycled for a purchase.
        JSONArray mixed = new JSONArray().put(new JSONObject().put("transactionType", "settlement").put("method", "card").put("status", "success"))
                .put(new JSONArray(cached).getJSONObject(0));
        // The adapter is driven by hand, with one holder bound twice, to reproduce recycling:
        // position 0 is the settlement and position 1 the purchase.
        TransactionAdapter adapter = new TransactionAdapter(mixed);
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows(t), 1);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        assertEquals(RecyclerView.LayoutParams.WRAP_CONTENT, row.itemView.getLayoutParams().height);

        // Offline: the server no longer answers for this card, the cached list is still shown.
        CardApiServer.reset();
        // A second screen with the same intent gets no data for card-7 after the reset, so its two
        // rows can only come from the cached list.
        TransactionsActivity offline = AppRun.start(TransactionsActivity.class, intent);
        AppRun.idle(800);
        assertEquals(2, rows(offline).getAdapter().getItemCount());

        // Pull to refresh fetches again.
        CardApiServer.addCard("card-7", "ANN LEE", "4111 1111 1111 1111", "12/29", "123", "150.00", "active");
        offline.onRefresh();
        AppRun.idle(800);
        // The card is back but has no transactions, so the fresh empty answer replaces the two
        // cached rows and the count drops from 2 to 0.
        assertEquals(0, rows(offline).getAdapter().getItemCount());

        // The first screen still holds the original list, so its row 0 is the purchase tx-1 and
        // its dialog shows $25.50.
        rows(t).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("$25.50", ((TextView) dialog.findViewById(R.id.tvDialogAmount)).getText().toString());
        assertEquals("tx-1", ((TextView) dialog.findViewById(R.id.tvDialogTransactionId)).getText().toString());
    }

    @Test
    public void statementPdfIsWrittenAndNotified() throws Exception {
        // Permission and both storage roots are set before the screen starts. Pointing them at a
        // new temporary folder leaves exactly one statement file in Downloads for the filter below
        // to find.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        TransactionsActivity t = AppRun.start(TransactionsActivity.class, intent);
        AppRun.idle(800);
        t.findViewById(R.id.generateStatementButton).performClick();
        AppRun.idle(200);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("OLinkWallet_Statement_"));
        assertEquals(1, files.length);
        PdfReader reader = new PdfReader(files[0].getAbsolutePath());
        // Text is read from page 1 only, so these checks expect the title, the first transaction
        // and the footer lines all to fit on the first page.
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(text.contains("Transaction Statement"));
        assertTrue(text.contains("Coffee Shop"));
        assertTrue(text.contains("Olink Wallet, Bole Road, Addis Ababa"));
        assertTrue(text.contains("This statement was generated by Olink Wallet."));
        NotificationManager manager = (NotificationManager) t.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is checked, and only for its channel id.
        assertEquals("statement_channel", shadowOf(manager).getAllNotifications().get(0).getChannelId());
    }
}
