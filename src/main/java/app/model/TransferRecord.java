/*
 * Serializable holder for one transfer option: payment method, source and target endpoints,
 * currency, and rate, fee, total and amount limits as floats.
 */
package app.model;

import java.io.Serializable;

import ld.TransferCurrency;
import md.PaymentMethod;
import gd.TransferEndpoint;

public final class TransferRecord implements Serializable {
    public PaymentMethod method;
    public TransferEndpoint source;
    public TransferEndpoint target;
    public TransferCurrency currency;
    public float rate;
    public float fee;
    public float total;
    public float minimumAmount;
    public float maximumAmount;

    public TransferRecord() {
    }
}
