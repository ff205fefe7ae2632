/*
 * View contract that adds no methods beyond those inherited from BaseView.
 */
package com.talvonix.base.ui.checkout.payment.money;

import com.talvonix.base.ui.common.BaseView;

public interface CheckoutPaymentMoneyView extends BaseView {
}
