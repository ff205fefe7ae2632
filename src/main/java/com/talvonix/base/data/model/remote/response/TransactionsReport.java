/*
 * Groups a month sum with the list of transactions. monthSum is null when absent, while the list
 * starts empty until parsing fills it.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class TransactionsReport {
    @SerializedName("month_sum")
    private Integer monthSum;
    @SerializedName("transactions")
    private ArrayList<Transaction> transactions = new ArrayList();

    public final Integer getMonthSum() {
        return this.monthSum;
    }

    public final ArrayList<Transaction> getTransactions() {
        return this.transactions;
    }
}
