/*
 * Moxy binder that describes the splash activity's single presenter field, so that Moxy can write
 * a presenter into SplashActivity.presenter and read it back.
 */
package com.talvonix.base.ui.splash;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenterBinder extends PresenterBinder<SplashActivity> {
    public class SplashPresenterFieldBinder extends PresenterField {
        public SplashPresenterFieldBinder() {
            // Registers a LOCAL presenter of class PaymentMoneyPresenter under the field tag
            // "presenter" with no presenter id.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, (String) null, PaymentMoneyPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((SplashActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // Reads the presenter already on the activity rather than building one; if the field
            // is still null, SplashActivity.providePresenter throws.
            return this.getPresenter((SplashActivity) target);
        }

        public void setPresenter(SplashActivity activity, MvpPresenter presenter) {
            activity.presenter = (PaymentMoneyPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(SplashActivity activity) {
            PaymentMoneyPresenter presenter = activity.providePresenter();
            return presenter;
        }
    }

    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        // A new one-element list is built on each call.
        List<PresenterField<SplashActivity>> binders = new ArrayList<>();
        binders.add(new SplashPresenterBinder.SplashPresenterFieldBinder());
        return binders;
    }
}
