/*
 * Plain record of one card top-up: user identity and contact details, two double amounts, a status
 * string, a Firebase Timestamp, a card id, a countdown duration and fee text. It has a public
 * no-argument constructor plus a getter and setter for every field, the JavaBean shape that
 * Firestore's class mapping needs for toObject. Nothing here validates or derives values; each
 * setter stores its argument as given.
 */
package com.draleno.olinkwallet.model;

import com.google.firebase.Timestamp;

public class CardTopup {
    private String userId;
    /**
     * Doubles round in binary: 0.1 + 0.2 yields 0.30000000000000004, so totals need rounding
     * before comparing or display.
     */
    private double amount;
    private double amountFund;
    private String status;
    /**
     * Firebase Timestamp holds seconds plus nanoseconds; null until set.
     */
    private Timestamp timestamp;
    private String userEmail;
    private String phoneNumber;
    private String userName;
    private String cardId;
    /**
     * int here, whereas Deposit stores its countdownDuration as a long.
     */
    private int countdownDuration;
    private String feeDetails;

    public CardTopup() {}

    public double getAmount() {
        return amount;
    }

    public double getAmountFund() {
        return amountFund;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public String getFeeDetails() {
        return feeDetails;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountFund(double amountFund) {
        this.amountFund = amountFund;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Order is positional: amount comes before amountFund and both are double, and userEmail,
     * phoneNumber, userName and cardId are adjacent Strings, so a swap compiles silently.
     */
    public CardTopup(String userId, double amount, double amountFund, String status, Timestamp timestamp, String userEmail, String phoneNumber, String userName, String cardId, int countdownDuration, String feeDetails) {
        this.userId = userId;
        this.amount = amount;
        this.amountFund = amountFund;
        this.status = status;
        this.timestamp = timestamp;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.cardId = cardId;
        this.countdownDuration = countdownDuration;
        this.feeDetails = feeDetails;
    }
}
