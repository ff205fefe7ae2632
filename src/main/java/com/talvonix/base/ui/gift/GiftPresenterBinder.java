/*
 * Binds a GiftPresenter to a GiftActivity for Moxy. A single binding declares the field
 * giftPresenter as a LOCAL presenter with no tag and writes into that field on bind. On
 * providePresenter it delegates to the activity's own providePresenter.
 */
package com.talvonix.base.ui.gift;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class GiftPresenterBinder extends PresenterBinder<GiftActivity> {

    @Override
    public List<PresenterField<GiftActivity>> getPresenterFields() {
        List<PresenterField<GiftActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The name string matches the activity field giftPresenter that setPresenter writes.
            super("giftPresenter", PresenterType.LOCAL, null, GiftPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((GiftActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return getPresenter((GiftActivity) target);
        }

        public void setPresenter(GiftActivity target, MvpPresenter presenter) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.giftPresenter = (GiftPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(GiftActivity target) {
            return target.providePresenter();
        }
    }
}
