/*
 * RecyclerView adapter over a JSONArray of transaction objects, each bound to one of three row
 * layouts by method and status. getItemViewType picks the layout and is called again during
 * binding to choose the status label, so both stay in step. Settlement transactions are still
 * counted but bound as hidden zero-size rows. Each bind also starts an asynchronous OkHttp request
 * for the row's icon, keyed by the displayed narrative, and hands the response to a TaggedDelegate
 * bound to the icon view.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draleno.olinkwallet.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.TaggedDelegate;
import app.listeners.DetailsClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every call; the adapter itself never modifies it.
     */
    public final JSONArray transactions;
    /**
     * One client per adapter, shared by every icon request.
     */
    public final OkHttpClient client = new OkHttpClient();

    public TransactionAdapter(JSONArray transactions) {
        this.transactions = transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // 1 gets the success layout, 2 the failed layout, and any other type, in practice 3 for
        // top-ups, the top-up layout.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_success, parent, false);
            return new TransactionViewHolder(v);
        } else if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_failed, parent, false);
            return new TransactionViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_topup, parent, false);
            return new TransactionViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject transaction = transactions.getJSONObject(position);
            String method = transaction.getString("method");
            String status = transaction.getString("status");
            // Top-ups take precedence over status, so a failed top-up still gets 3. A missing
            // method or status key throws and falls back to 1.
            if (method.equals("topup")) {
                return 3;
            } else if (status.equals("success")) {
                return 1;
            } else {
                return 2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public static String capitalize(String text) {
        // Uppercases only the first character, using the default locale: "pending" becomes
        // "Pending"; null or empty is returned as is.
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String formatRelativeTime(String dateTimeStr) {
        try {
            // Define the input format: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The trailing Z is matched as a literal, so UTC is set explicitly for the time to be
            // read correctly.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            long createdTime = inputFormat.parse(dateTimeStr).getTime();
            long now = System.currentTimeMillis();
            long diffInMillis = now - createdTime;

            long seconds = diffInMillis / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            // Each unit is floored into the next. Example: 45 days gives months 1 and "1 month
            // ago", 29 days 23 h gives "29 days ago", and 90 s gives "1 minute ago".
            long months = days / 30;  // Approximate, assuming 30 days per month

            if (months >= 1) {
                return months == 1 ? "1 month ago" : months + " months ago";
            } else if (days > 0) {
                return days == 1 ? "1 day ago" : days + " days ago";
            } else if (hours > 0) {
                return hours == 1 ? "1 hour ago" : hours + " hours ago";
            } else if (minutes > 0) {
                return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
            } else if (seconds > 0) {
                // A zero or negative difference, as for a time in the future, reaches "Just now".
                return seconds == 1 ? "1 second ago" : seconds + " seconds ago";
            } else {
                return "Just now";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeStr;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        try {
            JSONObject transaction = transactions.getJSONObject(position);
            // Settlement rows still occupy a position but collapse to 0 by 0 and skip all further
            // binding.
            if (transaction.has("transactionType") && transaction.getString("transactionType").equals("settlement")) {
                itemView.setVisibility(View.GONE);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                return;
            }
            // A recycled settlement row gets back the size and visibility its layout gives.
            itemView.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            TransactionViewHolder vh = (TransactionViewHolder) holder;

            //initialize views
            TextView dateView = vh.dateView;
            TextView statusView = vh.statusView;
            // optString gives "" for a missing key, so a missing narrative shows empty text and
            // still requests an icon.
            String mainName = transaction.optString("narrative");
            // The relabelling happens before display and the icon lookup, so the icon is requested
            // for "Added to Your Balance".
            if (mainName.equals("Withdraw from card")) {
                mainName = "Added to Your Balance";
            }
            vh.storyView.setText(mainName);
            loadIcon(mainName, vh.iconView);


            String details = transaction.optString("amount");
            // The amount is shown as stored, with a dollar sign in front and no number formatting.
            vh.amountView.setText("$" + details);

            String createdAt = transaction.optString("createdAt");
            // Only the part before "T" is parsed, into the long date handed to the click listener;
            // if parsing fails, formattedDate stays empty and the date view shows the raw date
            // part.
            String[] dateParts = createdAt.split("T");
            String datePart = dateParts[0];
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            String formattedDate = "";
            try {
                Date date = inputFormat.parse(datePart);
                formattedDate = outputFormat.format(date);
                // The visible date is the relative time of the full createdAt string, not
                // formattedDate.
                dateView.setText(formatRelativeTime(transaction.optString("createdAt")));
            } catch (ParseException e) {
                e.printStackTrace();
                // Fallback to raw date part if parsing fails
                dateView.setText(datePart);
            }

            vh.methodView.setText(transaction.optString("method"));

            int viewType = getItemViewType(position);
            if (viewType == 3) {
                statusView.setText("Topup");
                int white = itemView.getContext().getResources().getColor(android.R.color.white);
                statusView.setTextColor(white);
            } else {
                // Types 1 and 2 read status strictly; if it is missing, the JSONException is
                // caught below and the row keeps only what was set before this point.
                String status = transaction.getString("status");
                String display = status.equals("success") ? "Success" : "Failed";
                statusView.setText(display);
                int color = status.equals("success") ? itemView.getContext().getResources().getColor(android.R.color.holo_green_light) : itemView.getContext().getResources().getColor(android.R.color.holo_red_light);
                statusView.setTextColor(color);
            }

            // The listener receives the long date form, which is empty if parsing failed.
            itemView.setOnClickListener(new DetailsClickListener(this, transaction, formattedDate, 1));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return transactions.length();
    }

    public void loadIcon(String narrative, ImageView iconView) {
        // The host is read from the olink.iconHost system property on each call, with the built-in
        // default when it is unset.
        String API_URL = System.getProperty("olink.iconHost", "https://service.example") + "/api/transactions/transaction_icons.php?narrative=";
        try {
            // Form encoding turns spaces into "+": "Added to Your Balance" becomes
            // "Added+to+Your+Balance".
            narrative = URLEncoder.encode(narrative, "UTF-8");
            API_URL += narrative;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .url(API_URL)
                .build();

        // The call runs asynchronously and the bind returns at once; the response is handled by
        // TaggedDelegate with this icon view.
        client.newCall(request).enqueue(new TaggedDelegate(iconView, 28));

    }

}
