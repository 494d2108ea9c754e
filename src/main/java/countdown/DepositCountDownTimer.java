/*
 * Holds the details screen and ticks every 1000 ms from the given remaining time. Like any
 * CountDownTimer, it runs only after the caller calls start.
 */
package countdown;

import android.os.CountDownTimer;

import com.draleno.olinkwallet.DepositDetailsActivity;

import java.util.Locale;

/**
 * Counts down the time left on a pending deposit in the details screen's countdown text, once a
 * second as "Time remaining: mm:ss"; at the end the text reads "Depositing...".
 */
public final class DepositCountDownTimer extends CountDownTimer {
    public final DepositDetailsActivity activity;

    public DepositCountDownTimer(DepositDetailsActivity activity, long remainingMillis) {
        super(remainingMillis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds are truncated: 125500 ms gives 125 s, shown as 02:05. Minutes are not
        // capped, so 3700 s shows 61:40.
        long seconds = millisUntilFinished / 1000;
        activity.countdownText.setText(String.format(Locale.getDefault(), "Time remaining: %02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public final void onFinish() {
        activity.countdownText.setText("Depositing...");
    }
}
