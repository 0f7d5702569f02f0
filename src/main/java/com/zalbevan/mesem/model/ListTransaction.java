/*
 * Holds one online transaction as an id, an order number and a status, all kept as strings.
 * RecyclerViewAdapter3 shows the number with a "#" prefix and matches the status against the codes
 * "0" to "4" to pick an icon.
 */
package com.zalbevan.mesem.model;

public class ListTransaction {
    String OnlineTransactionId, OnlineTransactionNumber;
    /**
     * Only the exact strings "0" to "4" get an icon in RecyclerViewAdapter3.
     */
    String OnlineTransactionStatus;

    public ListTransaction() {
    }

    /**
     * Arguments are taken in the order id, number, status.
     */
    public ListTransaction(String OnlineTransactionId, String OnlineTransactionNumber, String OnlineTransactionStatus) {
        this.OnlineTransactionId = OnlineTransactionId;
        this.OnlineTransactionNumber = OnlineTransactionNumber;
        this.OnlineTransactionStatus = OnlineTransactionStatus;
    }

    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String OnlineTransactionId) {
        this.OnlineTransactionId = OnlineTransactionId;
    }

    public String getOnlineTransactionNumber() {
        return OnlineTransactionNumber;
    }

    public void setOnlineTransactionNumber(String OnlineTransactionNumber) {
        this.OnlineTransactionNumber = OnlineTransactionNumber;
    }

    public String getOnlineTransactionStatus() {
        return OnlineTransactionStatus;
    }

    public void setOnlineTransactionStatus(String OnlineTransactionStatus) {
        this.OnlineTransactionStatus = OnlineTransactionStatus;
    }

}
