/*
 * Tells Moxy how to create and hold the CheckoutPresenter of a CheckoutActivity.
 * getPresenterFields returns a single binding for the activity field named presenter.
 * providePresenter reads that field through the activity's getPresenter, and bind writes an
 * instance into it through setPresenter.
 */
package com.talvonix.base.ui.checkout;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenterBinder extends PresenterBinder<CheckoutActivity> {
    @Override
    public List<PresenterField<CheckoutActivity>> getPresenterFields() {
        List<PresenterField<CheckoutActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Presenter Binding for {@link CheckoutPresenter CheckoutPresenter's} injection
     * into {@link CheckoutActivity}
     */
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The name "presenter" must match the public field that setPresenter assigns. The
            // LOCAL type and null tag are passed to Moxy together with the presenter class.
            super("presenter", PresenterType.LOCAL, null, CheckoutPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            this.setPresenter((CheckoutActivity) target, (CheckoutPresenter) presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return this.getPresenter((CheckoutActivity) target);
        }

        public void setPresenter(CheckoutActivity target, CheckoutPresenter presenter) {
            target.presenter = presenter;
        }

        public CheckoutPresenter getPresenter(CheckoutActivity target) {
            // Returns the activity's field as it stands, which is null until something has written
            // it.
            return target.getPresenter();
        }
    }
}
