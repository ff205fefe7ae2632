/*
 * Static setters that store the presenter and transaction adapter straight into the activity's
 * public fields; both must run before CashbackActivity.initViews reads them.
 */
package com.talvonix.base.ui.cashback;

public final class CashbackActivityInjector {

    public static void injectPresenter(CashbackActivity cashbackActivity, CashbackPresenter cashbackPresenter) {
        cashbackActivity.presenter = cashbackPresenter;
    }

    public static void injectTransactionAdapter(CashbackActivity cashbackActivity, CashbackTransactionAdapter cashbackTransactionAdapter) {
        cashbackActivity.transactionAdapter = cashbackTransactionAdapter;
    }
}
