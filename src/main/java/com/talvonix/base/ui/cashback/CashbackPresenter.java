/*
 * Feeds the cashback screen: updateCashback sends the stored user and configuration to the view in
 * one call, and loadTransactions fetches the transaction report and passes it to
 * showTransactionList. Every view call goes through getViewState, so it reaches the activity by
 * way of CashbackViewState.
 */
package com.talvonix.base.ui.cashback;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

/**
 * Экран кэшбека
 */
public final class CashbackPresenter extends BasePresenter<CashbackView> {

    public final void updateCashback() {
        getViewState().setupCashback(getPreferenceHelper().getUser(), getPreferenceHelper().getConfiguration());
    }

    /**
     * Without a stored user no request is made and the view gets no list; the subscription is kept
     * through addDisposable, and errors are only printed.
     */
    public final void loadTransactions() {
        if (getPreferenceHelper().getUser() != null) {
            io.reactivex.disposables.Disposable disposable = getDataManager().getTransactions().compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new io.reactivex.functions.Consumer<TransactionsReport>() {
                @Override
                public final void accept(TransactionsReport it) {
                    CashbackPresenter.this.getViewState().showTransactionList(it);
                }
            }, StackTracePrinter.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getTransacti\u2026{ it.printStackTrace() })");
            addDisposable(disposable);
        }
    }
}
