/*
 * Lists card top-ups (mode 0) or withdrawals (any other mode) in a RecyclerView, with one layout
 * per status. getItemViewType maps status to 0 pending, 1 cancelled, 2 completed, and
 * onCreateViewHolder inflates the matching layout and fills the holder's view fields.
 * onBindViewHolder writes amounts, status and a relative time, and starts a PendingCountdownTimer
 * for pending items. Each timer is kept both in the timers list and in its countdown label's tag,
 * so a rebind can cancel the old one. g() cancels them all. activity, items and timers are set
 * from outside before the list is shown.
 */
package app.history;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.model.CardTopup;
import com.draleno.olinkwallet.model.Withdraw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Used as the inflation context, so it must be set before any view holder is created.
     */
    public AccountBalanceActivity activity;
    /**
     * Every countdown timer this adapter has running. Each bind removes the row's old timer, and
     * g() empties the list.
     */
    public ArrayList timers;
    /**
     * Holds CardTopup objects in mode 0 and Withdraw objects otherwise; any other type fails the
     * casts.
     */
    public ArrayList items;
    /**
     * 0 selects top-ups; every other value selects withdrawals.
     */
    public final int mode;

    public HistoryAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Status strings are matched exactly and case-sensitively: "Cancelled" gives 1, "Completed"
     * gives 2, and anything else gives 0, the pending layout. That includes "Pending" and other
     * casings.
     */
    @Override
    public final int getItemViewType(int position) {
        // mode is final, so every position takes the same branch.
        switch(mode){

            case 0: {
                CardTopup topup = (CardTopup) items.get(position);
                switch (topup.getStatus()) {
                    case "Cancelled":
                        return 1;
                    case "Completed":
                        return 2;
                    default:
                        return 0;
                }
            }

            default: {
                Withdraw withdraw = (Withdraw) items.get(position);
                switch (withdraw.getStatus()) {
                    case "Cancelled":
                        return 1;
                    case "Completed":
                        return 2;
                    default:
                        return 0;
                }
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(mode){


            case 0: {
                View view;
                // viewType 0 and 1 pick the pending and cancelled layouts; any other value,
                // normally 2, gets the completed layout.
                if (viewType == 0) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_card_topup_pending, parent, false);
                } else if (viewType == 1) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_card_topup_canceled, parent, false);
                } else {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_card_topup_completed, parent, false);
                }

                // Views are looked up once per holder, so each later bind reuses them.
                TopupViewHolder holder = new TopupViewHolder(view);
                holder.amountText = view.findViewById(R.id.textViewAmount);
                holder.amountFundText = view.findViewById(R.id.textViewAmountFund);
                holder.statusText = view.findViewById(R.id.textViewStatus);
                holder.timestampText = view.findViewById(R.id.textViewTimestamp);
                holder.countdownText = view.findViewById(R.id.textViewCountdown);
                holder.countdownBar = view.findViewById(R.id.progressBarCountdown);
                return holder;
            }

            default:{
                View viewx;
                if (viewType == 0) {
                    viewx = LayoutInflater.from(activity).inflate(R.layout.item_withdraw_pending, parent, false);
                } else if (viewType == 1) {
                    viewx = LayoutInflater.from(activity).inflate(R.layout.item_withdraw_canceled, parent, false);
                } else {
                    viewx = LayoutInflater.from(activity).inflate(R.layout.item_withdraw_completed, parent, false);
                }

                // Withdrawal holders carry dollar and ETB amount fields in place of the top-up
                // amount fields.
                CountdownViewHolder holder = new CountdownViewHolder(viewx);
                holder.amountDollarText = viewx.findViewById(R.id.textViewAmountDollar);
                holder.amountBirrText = viewx.findViewById(R.id.textViewAmountBirr);
                holder.statusText = viewx.findViewById(R.id.textViewStatus);
                holder.timestampText = viewx.findViewById(R.id.textViewTimestamp);
                holder.countdownText = viewx.findViewById(R.id.textViewCountdown);
                holder.progressBar = viewx.findViewById(R.id.progressBarCountdown);
                return holder;
            }

        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode){


            case 0: {
                TopupViewHolder topupHolder = (TopupViewHolder) holder;
                // A recycled row first stops the countdown of the item it showed before.
                if (topupHolder.countdownText.getTag() != null) {
                    ((CountDownTimer) topupHolder.countdownText.getTag()).cancel();
                    // The timer also leaves the list, so the list holds only timers still attached
                    // to a row.
                    this.timers.remove(topupHolder.countdownText.getTag());
                    // Clearing the tag marks the label as having no timer, so the next bind skips
                    // this block.
                    topupHolder.countdownText.setTag(null);
                }
                CardTopup topup = (CardTopup) items.get(position);
                // Locale.getDefault() sets the decimal separator, so "$12.50" may show as
                // "$12,50".
                topupHolder.amountText.setText(String.format(Locale.getDefault(), "$%.2f", topup.getAmount()));
                topupHolder.amountFundText.setText(String.format(Locale.getDefault(), "$%.2f", topup.getAmountFund()));
                topupHolder.statusText.setText(topup.getStatus());
                long time = topup.getTimestamp().toDate().getTime();
                // Timestamps given in seconds are converted to milliseconds
                if (time < 1000000000000L) {
                    // E.g. a stored 1,700,000,000 becomes 1,700,000,000,000.
                    time *= 1000L;
                }
                long now = System.currentTimeMillis();
                String timeAgo;
                // Future times and times at or below zero get no relative text, and the label
                // shows empty.
                if (time <= now && time > 0L) {
                    long diff = now - time;
                    // E.g. 600,000 ms gives "10 minutes ago". Everything from 50 to 90 minutes
                    // reads "an hour ago"; later times round to the nearest hour, so 7,200,000 ms
                    // gives "2 hours ago", and past a day to the nearest day.
                    if (diff < 60000L) {
                        timeAgo = "just now";
                    } else if (diff < 120000L) {
                        timeAgo = "a minute ago";
                    } else if (diff < 3000000L) {
                        // Covers 2 to 49 minutes, truncated: e.g. 150,000 ms gives "2 minutes
                        // ago".
                        timeAgo = diff / 60000L + " minutes ago";
                    } else if (diff < 5400000L) {
                        timeAgo = "an hour ago";
                    } else if (diff < 86400000L) {
                        // E.g. 5,400,000 ms gives 7,200,000 / 3,600,000 = "2 hours ago", and a
                        // value just under a day gives "24 hours ago".
                        timeAgo = (diff + 1800000L) / 3600000L + " hours ago";
                    } else {
                        // From one day up to one and a half days it reads "a day ago". After that,
                        // adding half a day rounds: 172,800,000 ms gives 216,000,000 / 86,400,000
                        // = "2 days ago".
                        timeAgo = diff < 129600000L ? "a day ago" : (diff + 43200000L) / 86400000L + " days ago";
                    }
                } else {
                    timeAgo = null;
                }
                topupHolder.timestampText.setText(timeAgo);
                long n;
                String str;
                // Only pending items get a countdown, and the status compare ignores case; other
                // statuses hide the label.
                if ("Pending".equalsIgnoreCase(topup.getStatus())) {
                    topupHolder.countdownText.setVisibility(View.VISIBLE);
                    topupHolder.countdownBar.setVisibility(View.VISIBLE);
                    // The duration is taken as minutes: e.g. 15 gives 900,000 ms, which also
                    // becomes the bar's maximum.
                    long n2 = topup.getCountdownDuration() * 60000;
                    TextView textView = topupHolder.countdownText;
                    // Remaining time is measured from the item's timestamp, not from bind time, so
                    // a row rebound after scrolling resumes the same deadline. E.g. an item
                    // created 5 minutes ago with 900,000 ms total has 600,000 ms left.
                    n = n2 + time - System.currentTimeMillis();
                    str = "Processing...";
                    if (n > 0L) {
                        topupHolder.countdownBar.setMax((int) n2);
                        // Starting at 0 clears any progress left from a recycled row; the timer's
                        // ticks then set the real value.
                        topupHolder.countdownBar.setProgress(0);
                        CountDownTimer countDownTimer = new PendingCountdownTimer(n,
                                topupHolder.countdownText, n2, topupHolder.countdownBar, 0);
                        // start() makes the timer tick once per second until the remaining time
                        // runs out.
                        countDownTimer.start();
                        this.timers.add(countDownTimer);
                        // Tagging the label with its timer lets the next bind of this holder find
                        // and cancel it.
                        textView.setTag(countDownTimer);
                    } else {
                        // The countdown has already run out: the row shows the same text as
                        // PendingCountdownTimer.onFinish and hides the bar.
                        textView.setText(str);
                        textView.setTextSize(16.0F);
                        // A null typeface with style 0 resets the label to the default normal
                        // face.
                        textView.setTypeface((Typeface) null, 0);
                        topupHolder.countdownBar.setProgress((int) n2);
                        topupHolder.countdownBar.setVisibility(View.GONE);
                    }
                } else {
                    topupHolder.countdownText.setVisibility(View.GONE);
                }
            }
            break;

            default:{
                // Same steps as the top-up branch, but with withdrawal fields and timer mode 2,
                // which switches to hours once more than 60 minutes remain.
                CountdownViewHolder viewHolder = (CountdownViewHolder) holder;
                if (viewHolder.countdownText.getTag() != null) {
                    ((CountDownTimer) viewHolder.countdownText.getTag()).cancel();
                    this.timers.remove(viewHolder.countdownText.getTag());
                    viewHolder.countdownText.setTag(null);
                }
                Withdraw withdraw = (Withdraw) items.get(position);
                // The ETB amount is shown as the raw value plus " ETB", without the two-decimal
                // formatting used for dollars.
                viewHolder.amountBirrText.setText(withdraw.getAmountWithdraw() + " ETB");
                viewHolder.amountDollarText.setText(String.format(Locale.getDefault(), "$%.2f", withdraw.getAmountDollar()));
                viewHolder.statusText.setText(withdraw.getStatus());
                long time = withdraw.getTimestamp().toDate().getTime();
                // Timestamps given in seconds are converted to milliseconds
                if (time < 1000000000000L) {
                    time *= 1000L;
                }
                long now = System.currentTimeMillis();
                String timeAgo;
                if (time <= now && time > 0L) {
                    long diff = now - time;
                    if (diff < 60000L) {
                        timeAgo = "just now";
                    } else if (diff < 120000L) {
                        timeAgo = "a minute ago";
                    } else if (diff < 3000000L) {
                        timeAgo = diff / 60000L + " minutes ago";
                    } else if (diff < 5400000L) {
                        timeAgo = "an hour ago";
                    } else if (diff < 86400000L) {
                        timeAgo = (diff + 1800000L) / 3600000L + " hours ago";
                    } else {
                        timeAgo = diff < 129600000L ? "a day ago" : (diff + 43200000L) / 86400000L + " days ago";
                    }
                } else {
                    timeAgo = null;
                }
                viewHolder.timestampText.setText(timeAgo);
                long total_millis;
                String str;
                if ("Pending".equalsIgnoreCase(withdraw.getStatus())) {
                    viewHolder.countdownText.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    total_millis = withdraw.getCountdownDuration() * 60000;
                    TextView countdownView = viewHolder.countdownText;
                    long remaining = time + total_millis - System.currentTimeMillis();
                    str = "Processing...";
                    if (remaining > 0L) {
                        viewHolder.progressBar.setMax((int) total_millis);
                        viewHolder.progressBar.setProgress(0);
                        CountDownTimer countDownTimer = new PendingCountdownTimer(remaining,
                                countdownView, total_millis, viewHolder.progressBar, 2);
                        countDownTimer.start();
                        this.timers.add(countDownTimer);
                        countdownView.setTag(countDownTimer);
                    } else {
                        countdownView.setText(str);
                        countdownView.setTextSize(16.0F);
                        countdownView.setTypeface((Typeface) null, 0);
                        viewHolder.progressBar.setProgress((int) total_millis);
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.countdownText.setVisibility(View.GONE);
                }
            }


        }

    }

    @Override
    public final int getItemCount() {
        switch (mode){


            case 0: {
                return this.items.size();
            }

             default:
                return this.items.size();

        }

    }

    /**
     * Cancels every running countdown and empties the list; both branches do the same. A later
     * bind still finds the old timer in a label's tag, and cancelling it again or removing it from
     * the empty list changes nothing.
     */
    public final void g() {
        switch(mode){


            case 0: {
                Iterator iterator = this.timers.iterator();
                while (iterator.hasNext()) {
                    CountDownTimer timerx = (CountDownTimer) iterator.next();
                    timerx.cancel();
                }
                this.timers.clear();
            }
            break;

            default:{
                Iterator iterator = this.timers.iterator();
                while (iterator.hasNext()) {
                    CountDownTimer timer = (CountDownTimer) iterator.next();
                    timer.cancel();
                }
                this.timers.clear();
            }

        }

    }

}
