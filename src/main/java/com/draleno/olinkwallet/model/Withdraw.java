/*
 * Plain record of one withdrawal: user identity and contact details, a dollar amount as double,
 * the withdrawn amount and fee as Strings, a status string, a Firebase Timestamp, a card id and an
 * int countdown duration. It has a public no-argument constructor plus a getter and setter for
 * every field, the JavaBean shape Firestore's class mapping needs. Each setter stores its argument
 * as given.
 */
package com.draleno.olinkwallet.model;

import com.google.firebase.Timestamp;

public class Withdraw {
    private String userId;
    /**
     * Unlike amountWithdraw and fee, this amount is a double, so only it can be used in arithmetic
     * directly.
     */
    private double amountDollar;
    private String amountWithdraw;
    private String status;
    private Timestamp timestamp;
    private String userEmail;
    private String phoneNumber;
    private String userName;
    private String cardId;
    /**
     * int here, whereas Deposit stores its countdownDuration as a long.
     */
    private int countdownDuration;
    private String fee;

    public Withdraw() {}

    public double getAmountDollar() {
        return amountDollar;
    }

    public String getAmountWithdraw() {
        return amountWithdraw;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public String getFee() {
        return fee;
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

    public void setAmountDollar(double amountDollar) {
        this.amountDollar = amountDollar;
    }

    public void setAmountWithdraw(String amountWithdraw) {
        this.amountWithdraw = amountWithdraw;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public void setFee(String fee) {
        this.fee = fee;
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
     * Order is positional: amountDollar (double) precedes amountWithdraw (String), and userEmail,
     * phoneNumber, userName and cardId are adjacent Strings, so a swap among them compiles
     * silently.
     */
    public Withdraw(String userId, double amountDollar, String amountWithdraw, String status, Timestamp timestamp, String userEmail, String phoneNumber, String userName, String cardId, int countdownDuration, String fee) {
        this.userId = userId;
        this.amountDollar = amountDollar;
        this.amountWithdraw = amountWithdraw;
        this.status = status;
        this.timestamp = timestamp;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.cardId = cardId;
        this.countdownDuration = countdownDuration;
        this.fee = fee;
    }
}
