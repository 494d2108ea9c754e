/*
 * RecyclerView adapter with two modes fixed by kind: 0 binds Deposit rows with a relative age and,
 * for pending deposits, a live countdown; any other value binds Transfer rows seen from the
 * current user's side. The loosely typed fields extra and host carry each mode's collaborators, so
 * every branch casts them, and the caller must set them and items before the list is shown. In
 * deposit mode, getItemViewType and onCreateViewHolder agree on three layouts keyed by status,
 * onBindViewHolder records every timer it starts both in the host list and on its row, and g()
 * cancels the whole list.
 */
package app.history;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draleno.olinkwallet.DepositListActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.TransferMoneyActivity;
import com.draleno.olinkwallet.model.Deposit;
import com.draleno.olinkwallet.model.Transfer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.firebase.Timestamp;

import androidx.recyclerview.widget.RecyclerView;

public final class DepositTransferAdapter extends RecyclerView.Adapter {
    /**
     * Set once at construction; every method switches on it, with 0 meaning deposits and any other
     * value transfers.
     */
    public final int kind;
    /**
     * Holds Deposit objects in mode 0 and Transfer objects otherwise; getItemCount reads it
     * directly, so it must be set before the first layout pass.
     */
    public ArrayList items;
    /**
     * Rebuilt on every bind from the default locale's currency format with exactly two fraction
     * digits.
     */
    public NumberFormat currencyFormat;
    // kind 0: the deposit list activity; otherwise: the current user's id
    public Object extra;
    // kind 0: the running countdown timers; otherwise: the transfer activity
    public Object host;

    public DepositTransferAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // Both modes count items the same way.
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (kind) {
            case 0:
                // Maps status to the layout picked in onCreateViewHolder: "Cancelled" gives 1,
                // "Completed" 2, anything else, such as "Pending", 0. Matching is case-sensitive,
                // and a null status throws NullPointerException from the string switch.
                switch (((Deposit) items.get(i)).getStatus()) {
                    case "Cancelled":
                        return 1;
                    case "Completed":
                        return 2;
                }
                return 0;
            default:
                // Transfers use a single layout, so the default view type is kept.
                return super.getItemViewType(i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        switch (kind) {
            case 0:
                DepositViewHolder viewHolder = (DepositViewHolder) recyclerHolder;
                Deposit deposit = (Deposit) items.get(i);
                // A recycled row first stops the countdown of the deposit it showed before.
                if (viewHolder.feeText.getTag() != null) {
                    ((CountDownTimer) viewHolder.feeText.getTag()).cancel();
                    ((ArrayList) host).remove(viewHolder.feeText.getTag());
                    viewHolder.feeText.setTag(null);
                }
                // For example, 1234.5 formats as "$1,234.50" in a US locale.
                currencyFormat = NumberFormat.getCurrencyInstance();
                currencyFormat.setMaximumFractionDigits(2);
                currencyFormat.setMinimumFractionDigits(2);
                String totalAmountStr = deposit.getDepositTotalAmount();
                // A null or non-numeric total throws here and ends the bind.
                double totalAmount = Double.parseDouble(totalAmountStr);
                viewHolder.amountText.setText(currencyFormat.format(totalAmount));
                viewHolder.accountNumberText.setText(deposit.getAmount());
                viewHolder.timestampText.setText(deposit.getBank());
                viewHolder.bankText.setText(deposit.getAccountNumber());
                viewHolder.amountFundText.setText(deposit.getStatus());
                long timestampMillis = deposit.getTimestamp().toDate().getTime();
                // values below this are in seconds
                if (timestampMillis < 1000000000000L) {
                    timestampMillis *= 1000;
                }
                long currentTimeMillis = System.currentTimeMillis();
                String timeAgoText;
                // A time in the future, or at or before the epoch, gives null, which leaves the
                // age text empty.
                if (timestampMillis > currentTimeMillis || timestampMillis <= 0) {
                    timeAgoText = null;
                } else {
                    long diffInMillis = currentTimeMillis - timestampMillis;
                    // Buckets: under 1 min "just now", under 2 min "a minute ago", 2–49 min "N
                    // minutes ago", 50–89 min "an hour ago", then hours and days to the nearest
                    // one, with "a day ago" up to 36 hours. For example, 3 h 40 min gives "4 hours ago".
                    if (diffInMillis < 60000) {
                        timeAgoText = "just now";
                    } else if (diffInMillis < 120000) {
                        timeAgoText = "a minute ago";
                    } else if (diffInMillis < 3000000) {
                        // Integer division floors: 2 min 59 s gives "2 minutes ago".
                        long minutesAgo = diffInMillis / 60000;
                        timeAgoText = minutesAgo + " minutes ago";
                    } else if (diffInMillis < 5400000) {
                        timeAgoText = "an hour ago";
                    } else if (diffInMillis < 86400000) {
                        // Adding half an hour before dividing rounds to the nearest hour: 90 min
                        // gives 2 and 3 h 29 min gives 3.
                        long hoursAgo = (diffInMillis + 1800000) / 3600000;
                        timeAgoText = hoursAgo + " hours ago";
                    } else {
                        long daysAgo = (diffInMillis + 43200000) / 86400000;
                        // Days round the same way by adding half a day: 2 days 11 h gives "2 days
                        // ago", 2 days 12 h gives "3 days ago".
                        timeAgoText = diffInMillis < 129600000 ? "a day ago" : daysAgo + " days ago";
                    }
                }
                viewHolder.statusText.setText(timeAgoText);
                viewHolder.accountNameText.setText(deposit.getDepositId());
                viewHolder.countdownText.setText(deposit.getAccountName());
                viewHolder.proofText.setText(deposit.getP2pPrice());
                long countdownDuration = 0;
                // Only pending deposits show the countdown; countdownDuration stays 0 otherwise
                // and is what the click listener receives.
                if ("Pending".equals(deposit.getStatus())) {
                    viewHolder.feeText.setVisibility(View.VISIBLE);
                    countdownDuration = deposit.getCountdownDuration();
                    Timestamp timestamp = deposit.getTimestamp();
                    // The duration is in minutes. Example: 15 minutes is 900000 ms, and a deposit
                    // made 5 minutes ago has 600000 ms left, measured from the seconds-corrected
                    // timestampMillis.
                    long countdownMillis = countdownDuration * 60 * 1000;
                    long currentMillis = System.currentTimeMillis();
                    long timeLeftMillis = timestampMillis + countdownMillis - currentMillis;
                    // The card is taken as the grandparent of the countdown text, so this relies
                    // on that nesting in item_deposit_pending, the only layout a pending status
                    // gets.
                    View cardView = (View) viewHolder.feeText.getParent().getParent();
                    if (cardView != null) {
                        ProgressBar progressBarCountdown = cardView.findViewById(R.id.progressBarCountdown);
                        if (timeLeftMillis > 0 && progressBarCountdown != null) {
                            // The bar's maximum is the full duration in ms, cast to int, and it
                            // starts empty; the timer receives both the time left and that full
                            // span.
                            progressBarCountdown.setMax((int) countdownMillis);
                            progressBarCountdown.setProgress(0);
                            // Every running timer is kept in host so g() can cancel it, and on
                            // its row so a rebind of that row can.
                            CountDownTimer timer = new PendingCountdownTimer(timeLeftMillis, viewHolder.feeText, countdownMillis, progressBarCountdown, 1);
                            timer.start();
                            ((ArrayList) host).add(timer);
                            viewHolder.feeText.setTag(timer);
                        } else {
                            // Expired, or no bar found: the countdown text becomes a plain 16sp
                            // "Processing..." and the bar, if present, is filled and hidden.
                            viewHolder.feeText.setText("Processing...");
                            viewHolder.feeText.setTextSize(16);
                            viewHolder.feeText.setTypeface(null, 0);
                            if (progressBarCountdown != null) {
                                progressBarCountdown.setProgress((int) countdownMillis);
                                progressBarCountdown.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    viewHolder.feeText.setVisibility(View.GONE);
                }
                // The listener gets this adapter, the deposit and the duration in minutes.
                viewHolder.itemView.setOnClickListener(new DepositClickListener(this, deposit, countdownDuration));
                return;
            default:
                // Transfer mode reads its activity from host and the current user's id from extra.
                TransferViewHolder viewHolder1 = (TransferViewHolder) recyclerHolder;
                TransferMoneyActivity activity = (TransferMoneyActivity) host;
                String currentUserId = (String) extra;
                Transfer transfer = (Transfer) items.get(i);
                currencyFormat = NumberFormat.getCurrencyInstance();
                currencyFormat.setMaximumFractionDigits(2);
                currencyFormat.setMinimumFractionDigits(2);

                List<Map<String, Object>> details = transfer.getDetails();
                // The first details entry is taken as the sender and the second as the receiver;
                // with fewer than two entries, the name, image, amount and type views are not set
                // here.
                if (details != null && details.size() >= 2) {
                    Map<String, Object> firstUserMap = details.get(0);
                    Map<String, Object> secondUserMap = details.get(1);
                    String firstUserId = (String) firstUserMap.get("userId");
                    String secondUserId = (String) secondUserMap.get("userId");
                    boolean isSender = currentUserId.equals(firstUserId);
                    boolean isReceiver = currentUserId.equals(secondUserId);
                    String name;
                    String profileUrl;
                    double amount;
                    // The row shows the other party: the receiver when the user sent, otherwise
                    // the sender, also when the user matches neither entry.
                    if (isSender) {
                        name = (String) secondUserMap.get("name");
                        profileUrl = (String) secondUserMap.get("profileUrl");
                    } else {
                        name = (String) firstUserMap.get("name");
                        profileUrl = (String) firstUserMap.get("profileUrl");
                    }
                    viewHolder1.nameView.setText(name);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(profileUrl).placeholder(R.drawable.profile_user_color))
                            .into(viewHolder1.imageView);
                    // The amount comes from the user's own entry when sending and from the
                    // receiver's entry otherwise; its sign is dropped, so red with "Sent" or green
                    // with "Received" carries the direction.
                    if (isSender) {
                        amount = (Double) firstUserMap.get("amount");
                    } else {
                        amount = (Double) secondUserMap.get("amount");
                    }
                    viewHolder1.amountView.setText(currencyFormat.format(Math.abs(amount)));
                    int colorRes = isSender ? R.color.red_200 : R.color.green_200;
                    viewHolder1.amountView.setTextColor(activity.getResources().getColor(colorRes));
                    String type = isSender ? "Sent" : "Received";
                    viewHolder1.typeView.setText(type);
                }
                Timestamp timestamp = transfer.getDate();
                Instant now = Instant.now();
                Instant txTime = timestamp.toDate().toInstant();
                // ChronoUnit.between truncates, so 119 s gives "1m ago" and 23 h 59 min gives "23h
                // ago"; from 7 whole days on, the date is shown as day, short month and year. A
                // time in the future gives negative counts and so takes the seconds branch.
                long seconds = ChronoUnit.SECONDS.between(txTime, now);
                long minutes = ChronoUnit.MINUTES.between(txTime, now);
                long hours = ChronoUnit.HOURS.between(txTime, now);
                long days = ChronoUnit.DAYS.between(txTime, now);
                String time;
                if (seconds < 60) {
                    time = seconds + "s ago";
                } else if (minutes < 60) {
                    time = minutes + "m ago";
                } else if (hours < 24) {
                    time = hours + "h ago";
                } else if (days < 7) {
                    time = days + "d ago";
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                    time = sdf.format(timestamp.toDate());
                }
                viewHolder1.dateView.setText(time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        RecyclerView.ViewHolder holder;
        switch (kind) {
            case 0:
                // Deposit rows inflate with the DepositListActivity held in extra; types 0, 1 and
                // any other match the pending, cancelled and completed statuses from
                // getItemViewType.
                DepositListActivity activity = (DepositListActivity) extra;
                if (i == 0) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.item_deposit_pending, viewGroup, false);
                } else if (i == 1) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.item_deposit_canceled, viewGroup, false);
                } else {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.item_deposit_completed, viewGroup, false);
                }
                DepositViewHolder viewHolder = new DepositViewHolder(itemView);
                // Each field is paired with a layout id here, and onBindViewHolder fills fields by
                // this pairing, so a view shows the value its id names: for example, timestampText
                // is textViewBank and receives the bank.
                viewHolder.amountText = itemView.findViewById(R.id.textViewAmount);
                viewHolder.timestampText = itemView.findViewById(R.id.textViewBank);
                viewHolder.amountFundText = itemView.findViewById(R.id.textViewStatus);
                viewHolder.statusText = itemView.findViewById(R.id.textViewTimestamp);
                viewHolder.countdownText = itemView.findViewById(R.id.textViewAccountName);
                viewHolder.bankText = itemView.findViewById(R.id.textViewAccountNumber);
                viewHolder.accountNameText = itemView.findViewById(R.id.textViewDepositId);
                // feeText is the countdown text; its parent's parent must be the card holding
                // progressBarCountdown, and its tag carries the row's running timer.
                viewHolder.feeText = itemView.findViewById(R.id.textViewCountdown);
                viewHolder.accountNumberText = itemView.findViewById(R.id.textViewTotalDepositAmount);
                viewHolder.proofText = itemView.findViewById(R.id.textViewP2P);
                ProgressBar progressBarCountdown = itemView.findViewById(R.id.progressBarCountdown);
                holder = viewHolder;
                break;
            default:
                // Transfer rows inflate item_transfer with the activity kept in host.
                TransferMoneyActivity activity2 = (TransferMoneyActivity) host;
                itemView = LayoutInflater.from(activity2).inflate(R.layout.item_transfer, viewGroup, false);
                TransferViewHolder viewHolder2 = new TransferViewHolder(itemView);
                viewHolder2.nameView = itemView.findViewById(R.id.recipientName);
                viewHolder2.amountView = itemView.findViewById(R.id.amount);
                viewHolder2.dateView = itemView.findViewById(R.id.date);
                viewHolder2.typeView = itemView.findViewById(R.id.typeLabel);
                CircleImageView circleImageView = itemView.findViewById(R.id.profileImage);
                viewHolder2.imageView = circleImageView;
                holder = viewHolder2;
        }
        return holder;
    }

    /**
     * Cancels every timer started by onBindViewHolder and empties the list, so none keeps ticking;
     * in transfer mode it does nothing. Row tags still point at those timers, and a later rebind
     * cancels them again, while its removal from the emptied list finds nothing.
     */
    public void g() {
        switch (kind) {
            case 0:
                ArrayList timerList = (ArrayList) host;
                for (Object timerObj : timerList) {
                    CountDownTimer timer = (CountDownTimer) timerObj;
                    timer.cancel();
                }
                timerList.clear();
        }
    }
}
