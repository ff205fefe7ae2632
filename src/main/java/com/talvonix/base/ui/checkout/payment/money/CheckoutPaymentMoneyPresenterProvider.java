/*
 * Tells Moxy how to attach a presenter to the activity's presenter field. getPresenterFields
 * returns a new one-element list holding a single binding. That binding names the field
 * "presenter", marks it LOCAL with no presenter id, and gives CheckoutPaymentMoneyPresenter as its
 * class. bind writes a presenter into the field, and providePresenter returns whatever the
 * activity's getPresenter gives back.
 */
package com.talvonix.base.ui.checkout.payment.money;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentMoneyPresenterProvider extends PresenterBinder<CheckoutPaymentMoneyActivity> {
	@Override
	public List<com.arellomobile.mvp.presenter.PresenterField<CheckoutPaymentMoneyActivity>> getPresenterFields() {
		List<com.arellomobile.mvp.presenter.PresenterField<CheckoutPaymentMoneyActivity>> bindingList = new ArrayList<>(1);
		bindingList.add(new CheckoutPaymentMoneyPresenterBinding());
		return bindingList;
	}

	public class CheckoutPaymentMoneyPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
		public CheckoutPaymentMoneyPresenterBinding() {
			super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CheckoutPaymentMoneyPresenter.class);
		}

		@Override
		public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
			setPresenter(((CheckoutPaymentMoneyActivity) delegate), presenter);
		}

		@Override
		public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
			return getPresenter(((CheckoutPaymentMoneyActivity) delegate));
		}

		/**
		 * The cast throws ClassCastException for any presenter that is not a
		 * CheckoutPaymentMoneyPresenter; a null presenter passes the cast and clears the field.
		 */
		public void setPresenter(CheckoutPaymentMoneyActivity delegate, com.arellomobile.mvp.MvpPresenter presenter) {
			delegate.presenter = ((CheckoutPaymentMoneyPresenter) presenter);
		}

		public com.arellomobile.mvp.MvpPresenter<?> getPresenter(CheckoutPaymentMoneyActivity delegate) {
			return delegate.getPresenter();
		}
	}

}
