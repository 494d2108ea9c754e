/*
 * Lets the step indicator move backward only. A tap on a step below currentStep makes that step
 * current, animates the indicator to it and shows its content. Taps on the current step or a later
 * one do nothing.
 */
package steps;

import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.shuhart.stepview.StepView;

/**
 * Step-indicator taps of the card crypto deposit screen: a tap on an earlier step goes back to it.
 */
public final class CryptoStepClickListener implements StepView.OnStepClickListener {
    public final DepositCardCryptoActivity activity;

    public CryptoStepClickListener(DepositCardCryptoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStepClick(int step) {
        if (step < activity.currentStep) {
            activity.currentStep = step;
            activity.stepView.goToStep(step, true);
            activity.showStep(step);
        }
    }
}
