/*
 * Declares the checkout screen operations: showing the ordered positions, promo code, selected
 * gift, balance, bonuses, feedback, errors, a time dialog and an empty state, and moving on to
 * order details. CheckoutViewDispatcher implements every one of them, as well as showError and the
 * two progress methods that come through BaseView.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface CheckoutView extends BaseView {

    void showPromocode(Positions promocode);

    void showSelectedGift(GiftPositions item);

    void showAllOrderedPositions(List<OrderDraft> orderedPositions);

    void showBalance(int balance);

    void showErrorMessage(String errorMessage);

    void showBonus(int addedBonus);

    void showTotalBalanceView(boolean isVisible);

    void showBalanceWithBonus(int balance);

    void goToOrderDetailsScreen();

    void showActualBonuses(UserProfile userProfile);

    void showTimeDialog();

    void showEmptyView();

    /** The loaded user has a feedback pending (the presenter calls this instead of showing bonuses). */
    void showFeedback(UserProfile.Feedback feedback);
}
