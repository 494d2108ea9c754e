/*
 * Shows a card's transactions and can export them as a PDF statement. The endpoint, key, card and
 * user details arrive as intent extras. onCreate first shows the JSON array cached under
 * "transactions" in the "offline_data" preferences. It then POSTs the key and card id to
 * transactionUrl through an OkHttp call traced by Firebase Performance, and a TaggedDelegate
 * handles the response; pull-to-refresh repeats the same request. Separately, the
 * "appInfo/statementInfo" document goes to an AccountDataListener. exportStatement writes the
 * current transactions to a timestamped PDF in the public Downloads folder and then calls
 * showNotification with that file's path.
 */
package com.draleno.olinkwallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.http.TaggedDelegate;
import app.history.TransactionAdapter;
import app.listeners.AccountDataListener;
import listeners.ErrorLogListener;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import cd.o_2;

import app.listeners.ScreenActionClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dd.d_2;

import element.BaseCell;
import element.GridElement;
import ee.f_2;
import ee.g_2;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.document.PdfDocument;
import property.Measure;
import property.TextAlignment;
import property.TranslucentPaint;
import reader.DocumentReader;

import od.g0_2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import ui.WindowInsetsListener;

import xd.b_2;

public class TransactionsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public String transactionUrl, cardId, key, userEmail, accountName, cardNumber, cardHolderName, footerText, billingAddress;
    /**
     * Holds the array shown in the list and printed in the statement. exportStatement reads
     * whatever array this field refers to at the moment it runs.
     */
    public JSONArray transactions;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onRefresh() {
        loadTransactions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transactions);
        View rootView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(25);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);

        // The return value is discarded; the call only makes sure the default FirebaseAuth
        // instance exists.
        FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        transactionUrl = getIntent().getStringExtra("transaction_url");
        key = getIntent().getStringExtra("key");
        cardId = getIntent().getStringExtra("card_id");
        cardNumber = getIntent().getStringExtra("card_number");
        cardHolderName = getIntent().getStringExtra("card_holder_name");
        userEmail = getIntent().getStringExtra("userEmail");

        // The root view with id main is also the SwipeRefreshLayout, so the insets listener and
        // the refresh gesture sit on the same view.
        swipeRefresh = findViewById(R.id.main);
        swipeRefresh.setOnRefreshListener(this);

        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerViewCardTopUps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Button generateStatement = findViewById(R.id.generateStatementButton);
        generateStatement.setOnClickListener(new ScreenActionClickListener(this, 6));

        // The "[]" default means a first run with no cache parses to an empty list instead of
        // failing.
        SharedPreferences prefs = getSharedPreferences("offline_data", Context.MODE_PRIVATE);
        String cachedData = prefs.getString("transactions", "[]");

        // The cached list goes on screen at once, so the progress bar starts hidden.
        progressBar.setVisibility(View.GONE);
        try {
            transactions = new JSONArray(cachedData);
        } catch (JSONException e) {
            e.printStackTrace();
            transactions = new JSONArray();
        }
        TransactionAdapter adapter = new TransactionAdapter(transactions);
        recyclerView.setAdapter(adapter);
        // The network request starts only after the cached list has been bound, so the screen is
        // never blank while waiting for the response.
        loadTransactions();
        firestore.collection("appInfo").document("statementInfo")
                .get()
                .addOnSuccessListener(new AccountDataListener(this, 4))
                .addOnFailureListener(new ErrorLogListener(0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; any other code just goes to super.
        if (requestCode == 1) {
            // An empty grantResults array, which a cancelled request produces, counts as denied,
            // and only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                exportStatement();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void loadTransactions(){
        // A new client is built on every call. enqueue runs the call asynchronously, so this
        // method returns before any response arrives.
        OkHttpClient client = new OkHttpClient();
        MediaType type = MediaType.get("application/json; charset=utf-8");
        // With key "k1" and cardId "c9", the body is {"public_key":"k1","card_id":"c9"}.
        String json = "{\"public_key\":\"" + key + "\"," +
                "\"card_id\":\"" + cardId + "\"}";
        RequestBody requestBody = RequestBody.create(json, type);
        Request request = new Request.Builder()
                .url(transactionUrl)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .post(requestBody)
                .build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new TaggedDelegate(this, 27));
    }

    public final void exportStatement() {
        TextAlignment alignCenter = TextAlignment.CENTER;
        TextAlignment alignRight = TextAlignment.RIGHT;
        TextAlignment alignLeft = TextAlignment.LEFT;
        GridElement table;
        try {
            // The file name has the form OLinkWallet_Statement_yyyyMMdd_HHmmss.pdf in local time,
            // so exports made in different seconds never overwrite each other.
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = "OLinkWallet_Statement_" + timestamp + ".pdf";
            File file = new File(downloadsDir, fileName);

            // Any IOException from here until close is caught below and reported with the failure
            // toast.
            g0_2 writer = new g0_2(new FileOutputStream(file));
            DocumentReader pdf = new DocumentReader(writer);
            PdfDocument document = new PdfDocument(0);
            document.strict = true;
            ArrayList children = new ArrayList<>();
            document.actions = children;
            document.reader = pdf;
            document.strict = true;

            // The drawable must be a BitmapDrawable, or the cast below throws ClassCastException.
            // That exception is not among the ones caught by this method.
            Drawable logoDrawable = ContextCompat.getDrawable(this, R.drawable.logo_black);
            DrawableCompat.setTint(logoDrawable, ContextCompat.getColor(this, R.color.ic_launcher_background));

            Bitmap logoBitmap = ((BitmapDrawable) logoDrawable).getBitmap();

            ByteArrayOutputStream stream = new d_2();
            // For PNG the quality argument is ignored, since the format is lossless.
            logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            cd.d_2 logoData = o_2.b(stream.toByteArray());
            b_2 logoObject = new b_2(logoData);
            f_2 logoImage = new f_2();
            logoImage.f = logoObject;
            logoImage.put2(19, Boolean.TRUE);
            logoImage.put2(77, Measure.points(50f));
            logoImage.put2(28, je.i.RIGHT);
            // Add the logo; it is dropped from the child list again when flushed immediately
            children.add(logoImage);
            document.processOperation(logoImage);
            if (document.strict) {
                children.remove(children.size() - 1);
            }

            g_2 companyName = new g_2("OLink Wallet");
            companyName.put2(8, Boolean.TRUE);
            companyName.put2(24, Measure.points(18));
            companyName.setOutputIntent(alignRight);
            // The company name and account line come before the customer block in the output, in
            // the same order as the addAction calls.
            document.addAction(companyName);
            g_2 accountLine = new g_2(accountName);
            accountLine.setOutputIntent(alignRight);
            document.addAction(accountLine);

            g_2 customerHeader = new g_2("Customer Information");
            customerHeader.put2(8, Boolean.TRUE);
            customerHeader.put2(24, Measure.points(14));
            customerHeader.setOutputIntent(alignLeft);

            document.addAction(customerHeader);
            // The text forms three lines: the name, the card number, then the email with no label.
            String custmerBody = "Name: " + cardHolderName + "\n" +
             "Card : " + cardNumber + "\n" + userEmail;
            document.addAction(new g_2(custmerBody));

            g_2 header = new g_2("Transaction Statement");
            header.put2(8, Boolean.TRUE);
            header.put2(24, Measure.points(16));
            header.setOutputIntent(alignCenter);
            document.addAction(header);
            String timeStamp = "Generated on: " + new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(new Date());
            g_2 generatedOn = new g_2(timeStamp);
            generatedOn.setOutputIntent(alignCenter);
            document.addAction(generatedOn);

            document.addAction(new g_2("\n"));

            // Table header
            table = new GridElement(Measure.percentArray(new float[]{2, 4, 1, 1, 1}));
            String[] headers = {"Date", "Narrative", "Amount", "Method", "Status"};
            // One header cell per title, each with the same background and centred text; the
            // titles must stay in step with the widths above.
            for (String title : headers) {
                BaseCell headerCell = new BaseCell(1, 1);
                headerCell.k0(new g_2(title));
                // Header cell background
                gd.f_2 headerColor = gd.c_2.c;
                je.a_2 background;
                if (headerColor != null) {
                    background = new je.a_2();
                    background.a = new TranslucentPaint(headerColor, 1.0F);
                } else {
                    background = null;
                }
                headerCell.put2(6, background);
                headerCell.setOutputIntent(alignCenter);
                table.l0(headerCell);
            }

            // Table rows
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject t = transactions.getJSONObject(i);
                String tType = t.getString("transactionType");
                String narrative = t.getString("narrative");
                Boolean isOccasion = tType.equalsIgnoreCase("settlement")
                        || narrative.equalsIgnoreCase("Top-up card");

                if (isOccasion) continue;

                // Only the part before the first "T" is kept, so a value of the form
                // yyyy-MM-ddTHH:mm:ss prints as yyyy-MM-dd. A value without "T" is printed whole.
                String date = t.getString("createdAt").split("T")[0];
                String details = t.getString("narrative");
                // The amount is printed as stored, with a "$" prefix and no rounding. The summary
                // instead reads it with getDouble, which throws if the value is not numeric.
                String amount = "$" + t.getString("amount");
                String method = t.getString("method");
                String status = t.getString("status");

                BaseCell dateCell = new BaseCell(1, 1);
                dateCell.k0(new g_2(date));
                table.k0(dateCell);
                BaseCell detailsCell = new BaseCell(1, 1);
                detailsCell.k0(new g_2(details));
                table.k0(detailsCell);
                BaseCell amountCell = new BaseCell(1, 1);
                amountCell.k0(new g_2(amount));
                table.k0(amountCell);
                BaseCell methodCell = new BaseCell(1, 1);
                methodCell.k0(new g_2(method));
                table.k0(methodCell);
                BaseCell statusCell = new BaseCell(1, 1);
                statusCell.k0(new g_2(status));
                statusCell.setOutputIntent(alignCenter);
                gd.f_2 successColor = new gd.f_2(36, 144, 32);
                gd.f_2 failColor = new gd.f_2(144, 34, 32);

                // The comparison ignores case. A status other than Success or Failed gets no
                // colour.
                if (status.equalsIgnoreCase("Success")) {
                    statusCell.setSoftMask(successColor);
                } else if (status.equalsIgnoreCase("Failed")) {
                    statusCell.setSoftMask(failColor);
                }

                table.k0(statusCell);
            }

            document.addAction(table);

            g_2 sum = new g_2("\nSummary:");
            sum.put2(8, Boolean.TRUE);
            sum.put2(24, Measure.points(14));

            document.addAction(sum);

            // Example: two kept rows with amounts 10.5 and 4.25 give "Total Transactions: 2" and
            // "Total Amount: $14.75". Because %.2f uses the default locale, some locales print a
            // comma as the decimal separator.
            int transactionCount = 0;
            double totalAmount = 0.0;
            JSONArray filteredTransactions = new JSONArray();
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject t = transactions.getJSONObject(i);
                String tType = t.getString("transactionType");
                String narrative = t.getString("narrative");

                if (tType.equalsIgnoreCase("settlement") || narrative.equalsIgnoreCase("Top-up card")) continue;
                filteredTransactions.put(t);
                totalAmount += t.getDouble("amount");
                transactionCount++;
            }
            document.addAction(new g_2("Total Transactions: " + transactionCount));
            document.addAction(new g_2("Total Amount: $" + String.format(Locale.getDefault(), "%.2f", totalAmount)));

            document.addAction(new g_2("\n"));

            // Footer
            g_2 footer = new g_2(footerText);
            footer.setSoftMask(gd.c_2.b);
            footer.put2(24, Measure.points(10));
            footer.setOutputIntent(alignCenter);
            document.addAction(footer);

            // The success toast and notification appear only if close returns without throwing.
            document.close();
            Toast.makeText(this, "Statement Saved", Toast.LENGTH_LONG).show();

            showNotification(file.getAbsolutePath());

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to generate PDF.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a notification that opens the saved PDF. The channel is created again here so posting
     * still works if SplashActivity never ran; re-creating an existing channel does no harm.
     */
    public final void showNotification(String filePath) {
        String channelId = "statement_channel";

        // Create Notification Channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Statement Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for statements");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Intent to open the PDF file
        Uri fileUri = androidx.core.content.FileProvider.getUriForFile(
                this,
                "com.draleno.olinkwallet.fileprovider",
                new File(filePath)
        );

        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(fileUri, "application/pdf");
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content URI without storage
        // permission of its own.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // Notification Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle("Statement is Ready");
        builder.setContentText("Your statement has been saved in Download folder.");
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A random id from 0 to 9999 usually gives each statement its own notification. If two ids
        // collide, the newer notification replaces the older one.
        notificationManager.notify(new Random().nextInt(10000), builder.build());
    }
}
