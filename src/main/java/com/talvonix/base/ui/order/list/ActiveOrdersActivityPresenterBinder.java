/*
 * Describes to the Moxy framework the single presenter field of ActiveOrdersActivity: a LOCAL
 * presenter of type ActiveOrdersPresenter, stored in the field named "presenter". Each call to
 * getPresenterFields builds a new list holding one binding.
 */
package com.talvonix.base.ui.order.list;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ActiveOrdersActivityPresenterBinder extends PresenterBinder<ActiveOrdersActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ActiveOrdersActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ActiveOrdersActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ActiveOrdersActivityPresenterBinding());
        return presenterBinders;
    }

    public class ActiveOrdersActivityPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ActiveOrdersActivity> {

        public ActiveOrdersActivityPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null,
                  ActiveOrdersPresenter.class);
        }

        @Override
        public void bind(ActiveOrdersActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Writes the presenter supplied by the framework into the activity's field, replacing
            // whatever was injected there.
            target.presenter = (ActiveOrdersPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ActiveOrdersActivity target) {
            // Returns the presenter already held in the activity's field, so the framework is
            // given the injected instance.
            return target.getPresenter();
        }

    }

}
