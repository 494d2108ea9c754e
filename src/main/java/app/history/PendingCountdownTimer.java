/*
 * Counts down once per second the time left on a pending item. Each tick writes the remaining time
 * to a label and the elapsed time to a progress bar; on finish it shows "Processing..." with a
 * full bar. mode picks the label format: 0 and 1 always show minutes and seconds, and any other
 * value switches to hours, minutes and seconds above 60 minutes.
 */
package app.history;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

public final class PendingCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final long totalMillis;
    public final ProgressBar progressBar;
    public final int mode;

    /**
     * remaining sets how long the countdown runs, while totalMillis is the full duration, so a
     * timer started partway through still places the bar at the right point.
     */
    public PendingCountdownTimer(long remaining, TextView label, long totalMillis, ProgressBar progressBar, int mode) {
        super(remaining, 1000);
        this.mode = mode;
        this.label = label;
        this.totalMillis = totalMillis;
        this.progressBar = progressBar;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode){
            case 0: {
                int minutes = (int) (millisUntilFinished / 60000);
                label.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, (int) ((millisUntilFinished % 60000) / 1000)));
                // E.g. with totalMillis 600,000 and 150,000 left, progress becomes 450,000 against
                // the maximum of 600,000 that HistoryAdapter sets.
                long elapsed = totalMillis - millisUntilFinished;
                progressBar.setProgress((int) elapsed);
            }
            break;

            case 1: {
                int minutes = (int) (millisUntilFinished / 60000);
                label.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, (int) ((millisUntilFinished % 60000) / 1000)));
                long elapsed = totalMillis - millisUntilFinished;
                progressBar.setProgress((int) elapsed);
            }
            break;

            default:{
                int minutes = (int) (millisUntilFinished / 60000);
                String timeText;
                // E.g. 3,725,000 ms is 62 minutes and shows as 01:02:05, while exactly 3,600,000
                // ms still shows 60:00.
                if (minutes > 60) {
                    int hours = minutes / 60;
                    minutes = minutes % 60;
                    int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                    timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    timeText = String.format(Locale.getDefault(), "%02d:%02d", minutes, (int) ((millisUntilFinished % 60000) / 1000));
                }
                label.setText(timeText);
                long elapsed = totalMillis - millisUntilFinished;
                progressBar.setProgress((int) elapsed);
            }
        }

    }

    @Override
    public void onFinish() {
        switch (mode){
            case 0: {
                label.setText("Processing...");
                label.setTextSize(16);
                label.setTypeface(null, android.graphics.Typeface.NORMAL);
                // Sets the label the same way HistoryAdapter does for an item whose countdown has
                // already run out at bind time.
                progressBar.setProgress((int) totalMillis);
            }
            break;

            case 1: {
                label.setText("Processing...");
                label.setTextSize(16);
                label.setTypeface(null, android.graphics.Typeface.NORMAL);
                progressBar.setProgress((int) totalMillis);
            }
            break;

            default:
            {
                label.setText("Processing...");
                label.setTextSize(16);
                label.setTypeface(null, android.graphics.Typeface.NORMAL);
                progressBar.setProgress((int) totalMillis);
            }
        }

    }
}
