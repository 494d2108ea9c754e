/*
 * Read-only bank account record of name, account number, owner name and logo URL, set only through
 * the four-argument constructor; the no-argument constructor leaves every field null and no
 * setters exist.
 */
package com.draleno.olinkwallet.classes;

public class Bank {
    private String name,accountNumber, ownerName,logoUrl;

    public Bank(){

    }

    public String getAccountNumber() { return accountNumber; }

    public String getLogoUrl() { return logoUrl; }

    public String getName() { return name; }

    public String getOwnerName() { return ownerName; }

    public Bank(String name, String accountNumber, String ownerName, String logoUrl) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.ownerName = ownerName;
        this.logoUrl = logoUrl;
    }
}
