package com.talvonix.base.ui.checkout.address.list;

import com.a.a.MvpPresenter;
import com.a.a.PresenterBinder;
import com.a.a.a.PresenterField;
import com.a.a.a.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AddressListPresenter into the fragment's "presenter" field as a LOCAL presenter without a
 * tag.
 */
public class AddressViewProvider extends PresenterBinder<AddressListFragment> {
    @Override
    public List<PresenterField<AddressListFragment>> a() {
        List<PresenterField<AddressListFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {
        @Override
        public void a(Object targetView, MvpPresenter providedPresenter) {
            setPresenter((AddressListFragment) targetView, providedPresenter);
        }

        @Override
        public MvpPresenter b(Object targetView) {
            return getPresenter((AddressListFragment) targetView);
        }

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, AddressListPresenter.class);
        }

        public void setPresenter(AddressListFragment targetView, MvpPresenter presenter) {
            // The provided presenter must be an AddressListPresenter, or the cast throws.
            targetView.presenter = (AddressListPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(AddressListFragment targetView) {
            // Reads the presenter through requirePresenter rather than through the field.
            return targetView.requirePresenter();
        }
    }
}
