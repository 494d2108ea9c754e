/*
 * Plain record of one transfer: a transaction id, a Firebase Timestamp, the participants' ids and
 * a list of untyped detail maps, with a no-argument constructor and a getter and setter per field.
 */
package com.draleno.olinkwallet.model;

import java.util.List;
import java.util.Map;

import com.google.firebase.Timestamp;

public class Transfer {
    private String transactionId;
    private Timestamp date;
    private List<String> participants;
    /**
     * Map values are Object, so callers must cast what they read out.
     */
    private List<Map<String, Object>> details;

    public Transfer() {}

    // Getters and Setters
    public Timestamp getDate() {
        return date;
    }

    public List<Map<String, Object>> getDetails() {
        return details;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    public void setDetails(List<Map<String, Object>> details) {
        this.details = details;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Stores the given lists by reference, so later changes to the caller's lists show through
     * this object.
     */
    public Transfer(String transactionId, Timestamp date, List<String> participants, List<Map<String, Object>> details) {
        this.transactionId = transactionId;
        this.date = date;
        this.participants = participants;
        this.details = details;
    }
}
