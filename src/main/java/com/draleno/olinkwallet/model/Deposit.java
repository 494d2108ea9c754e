/*
 * Plain record of one deposit: amount, bank and account details, status, proof URL, Firebase
 * Timestamp, ids, fee and total text, a dollar conversion and a p2p price. Values arrive through
 * the thirteen-argument constructor and are read through getters; countdownDuration alone has a
 * setter. Nothing is validated or derived here.
 */
package com.draleno.olinkwallet.model;

import com.google.firebase.Timestamp;

public class Deposit {

    /**
     * Amounts and rates are kept as Strings, so arithmetic needs parsing first and the text is
     * stored exactly as given.
     */
    private String amount;
    private String bank;

    /**
     * The constructors never set this, so it stays 0 until setCountdownDuration is called.
     */
    private long countdownDuration;

    private String status;
    private String proofUrl;
    private Timestamp timestamp;
    private String depositId;
    private String userId;
    private String accountNumber;
    private String accountName;
    private String depositFeeDetail;
    private String depositTotalAmount;

    private String convertedToDollar;
    private  String p2pPrice;

    public Deposit() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getConvertedToDollar() {
        return convertedToDollar;
    }

    public long getCountdownDuration() {
        return countdownDuration;
    }

    public String getDepositFeeDetail() {
        return depositFeeDetail;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getDepositTotalAmount() {
        return depositTotalAmount;
    }

    public String getP2pPrice() {
        return p2pPrice;
    }

    public String getProofUrl() {
        return proofUrl;
    }

    public String getStatus() {
        return status;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setCountdownDuration(long countdownDuration) {
        this.countdownDuration = countdownDuration;
    }


    /**
     * Nearly all thirteen parameters are Strings in a fixed order, so swapping accountNumber and
     * accountName, or amount and depositTotalAmount, compiles silently.
     */
    public Deposit(String amount, String bank, String status, String proofUrl, Timestamp timestamp, String depositId, String userId, String accountNumber, String accountName, String depositFeeDetail, String depositTotalAmount, String convertedToDollar, String p2pPrice) {
        this.amount = amount;
        this.bank = bank;
        this.status = status;
        this.proofUrl = proofUrl;
        this.timestamp = timestamp;
        this.depositId = depositId;
        this.userId = userId;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.depositFeeDetail = depositFeeDetail;
        this.depositTotalAmount = depositTotalAmount;
        this.convertedToDollar = convertedToDollar;
        this.p2pPrice = p2pPrice;
    }
}
