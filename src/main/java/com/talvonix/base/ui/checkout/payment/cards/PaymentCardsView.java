/*
 * View contract for the cards screen; it adds nothing to BaseView.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.talvonix.base.ui.common.BaseView;

public interface PaymentCardsView extends BaseView {
}
