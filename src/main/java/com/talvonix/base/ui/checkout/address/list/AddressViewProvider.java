/*
 * Moxy presenter binder for AddressListFragment, exposing a single binding for its presenter
 * field. The binding is local, has no tag and targets AddressListPresenter. bind stores the
 * supplied presenter in the fragment, and providePresenter asks the fragment for one through
 * requirePresenter.
 */
package com.talvonix.base.ui.checkout.address.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddressViewProvider extends PresenterBinder<AddressListFragment> {
    @Override
    public List<PresenterField<AddressListFragment>> getPresenterFields() {
        // Builds a new list on every call.
        List<PresenterField<AddressListFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {
        @Override
        public void bind(Object targetView, MvpPresenter providedPresenter) {
            setPresenter((AddressListFragment) targetView, providedPresenter);
        }

        @Override
        public MvpPresenter providePresenter(Object targetView) {
            return getPresenter((AddressListFragment) targetView);
        }

        public PresenterBinding() {
            // Arguments are the field name, local scope, no tag and the presenter class.
            super("presenter", PresenterType.LOCAL, null, AddressListPresenter.class);
        }

        public void setPresenter(AddressListFragment targetView, MvpPresenter presenter) {
            targetView.presenter = (AddressListPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(AddressListFragment targetView) {
            return targetView.requirePresenter();
        }
    }
}
