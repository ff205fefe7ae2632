/*
 * Bonus screen contract that adds showActualBonuses, which receives the whole fetched UserProfile,
 * to the calls inherited from BaseView.
 */
package com.talvonix.base.ui.checkout.bonus;

import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

public interface BonusPaymentView extends BaseView {
    void showActualBonuses(UserProfile info);
}
