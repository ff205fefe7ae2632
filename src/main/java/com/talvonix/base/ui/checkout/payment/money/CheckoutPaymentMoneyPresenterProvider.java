package com.talvonix.base.ui.checkout.payment.money;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for CheckoutPaymentMoneyActivity. The list always holds exactly
 * one entry.
 */
public class CheckoutPaymentMoneyPresenterProvider extends i<CheckoutPaymentMoneyActivity> {
	@Override
	public List<com.a.a.a.a_2<CheckoutPaymentMoneyActivity>> a() {
		List<com.a.a.a.a_2<CheckoutPaymentMoneyActivity>> bindingList = new ArrayList<>(1);
		bindingList.add(new CheckoutPaymentMoneyPresenterBinding());
		return bindingList;
	}

	public class CheckoutPaymentMoneyPresenterBinding extends com.a.a.a.a_2 {
		public CheckoutPaymentMoneyPresenterBinding() {
			// The presenter class given here must match the cast in setPresenter below.
			super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutPaymentMoneyPresenter.class);
		}

		@Override
		public void a(Object delegate, com.a.a.f presenter) {
			setPresenter(((CheckoutPaymentMoneyActivity) delegate), presenter);
		}

		@Override
		public com.a.a.f b(Object delegate) {
			return getPresenter(((CheckoutPaymentMoneyActivity) delegate));
		}

		public void setPresenter(CheckoutPaymentMoneyActivity delegate, com.a.a.f presenter) {
			// Throws ClassCastException if given any presenter other than a
			// CheckoutPaymentMoneyPresenter.
			delegate.presenter = ((CheckoutPaymentMoneyPresenter) presenter);
		}

		public com.a.a.f<?> getPresenter(CheckoutPaymentMoneyActivity delegate) {
			return delegate.getPresenter();
		}
	}

}
