/*
 * Handles taps on the step indicator of three deposit screens, chosen by kind. Each branch casts
 * activity to its screen. For a tap on an earlier step, it updates currentStep, moves the StepView
 * and calls showStep, so the three stay in agreement.
 */
package app.dispatch;

import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.shuhart.stepview.StepView;

/**
 * Step-indicator taps of the deposit screens: 26 account Birr, 27 account crypto, 28 card Birr.
 * A tap on an earlier step goes back to it; later steps are reached only through the continue
 * buttons and their checks.
 */
public final class FundCardConfirmListener implements StepView.OnStepClickListener {
    public final int kind;
    public final Object activity;

    public FundCardConfirmListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStepClick(int step) {
        switch (kind) {
            case 26: {
                DepositAccountBirrActivity a = (DepositAccountBirrActivity) activity;
                // A tap on the current or a later step does nothing. For example, at step 2 a tap
                // on 1 goes back and a tap on 3 is ignored.
                if (step < a.currentStep) {
                    a.currentStep = step;
                    a.stepView.goToStep(step, true);
                    a.showStep(step);
                }
                return;
            }
            case 27: {
                DepositAccountCryptoActivity a = (DepositAccountCryptoActivity) activity;
                if (step < a.currentStep) {
                    a.currentStep = step;
                    a.stepView.goToStep(step, true);
                    a.showStep(step);
                }
                return;
            }
            // Any kind other than 26 or 27 lands here, so the activity must then be a
            // DepositCardBirrActivity.
            default: {
                DepositCardBirrActivity a = (DepositCardBirrActivity) activity;
                if (step < a.currentStep) {
                    a.currentStep = step;
                    a.stepView.goToStep(step, true);
                    a.showStep(step);
                }
            }
        }
    }
}
