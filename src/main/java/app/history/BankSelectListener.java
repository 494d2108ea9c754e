/*
 * Callback through which a bank list reports the Bank the user tapped.
 */
package app.history;

import com.draleno.olinkwallet.classes.Bank;

public interface BankSelectListener {
    void onBankSelected(Bank bank);
}
