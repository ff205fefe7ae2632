/*
 * Contract for the cashback screen: a transaction report and the profile and config pair, plus the
 * error and progress calls inherited from BaseView.
 */
package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

public interface CashbackView extends BaseView {

    void showTransactionList(TransactionsReport transactions);

    void setupCashback(UserProfile userProfile, AppConfig config);
}
