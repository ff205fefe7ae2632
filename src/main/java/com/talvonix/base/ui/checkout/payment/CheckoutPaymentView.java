/*
 * The view contract the payment screen adds to the base view: showing a loaded list of payment
 * types.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface CheckoutPaymentView extends BaseView {
  void showPaymentTypes(List<PaymentType> paymentTypes);
}
