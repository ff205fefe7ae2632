package com.talvonix.base.ui.splash;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single field binder that assigns SplashActivity's presenter.
 */
public class SplashPresenterBinder extends i<SplashActivity> {
    public class SplashPresenterFieldBinder extends com.a.a.a.a_2 {
        public SplashPresenterFieldBinder() {
            // Field name and type must match the presenter field declared in SplashActivity.
            super("presenter", com.a.a.a.b_2.LOCAL, (String) null, PaymentMoneyPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            setPresenter((SplashActivity) target, presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return this.getPresenter((SplashActivity) target);
        }

        public void setPresenter(SplashActivity activity, com.a.a.f presenter) {
            // A presenter of any other type fails here with ClassCastException.
            activity.presenter = (PaymentMoneyPresenter) presenter;
        }

        public com.a.a.f<?> getPresenter(SplashActivity activity) {
            // Goes through providePresenter rather than reading the field directly.
            PaymentMoneyPresenter presenter = activity.providePresenter();
            return presenter;
        }
    }

    @Override
    public List<com.a.a.a.a_2<SplashActivity>> a() {
        List<com.a.a.a.a_2<SplashActivity>> binders = new ArrayList<>();
        binders.add(new SplashPresenterBinder.SplashPresenterFieldBinder());
        return binders;
    }
}
