/*
 * Tells Moxy which field of CashbackActivity holds its presenter. The single field entry, named
 * "presenter" with the LOCAL type, writes a presenter into the activity in bind and, when asked to
 * provide one, returns the activity's injected presenter through getPresenter, which throws if
 * injection has not happened yet.
 */
package com.talvonix.base.ui.cashback;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CashbackPresenterBinder extends PresenterBinder<CashbackActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CashbackActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<CashbackActivity>> components = new ArrayList<>();
        components.add(new CashbackPresenterField());
        return components;
    }

    public class CashbackPresenterField extends com.arellomobile.mvp.presenter.PresenterField<CashbackActivity> {

        public CashbackPresenterField() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, com.talvonix.base.ui.cashback.CashbackPresenter.class);
        }

        @Override
        public void bind(CashbackActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (com.talvonix.base.ui.cashback.CashbackPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(CashbackActivity target) {
            return target.getPresenter();
        }
    }
}
