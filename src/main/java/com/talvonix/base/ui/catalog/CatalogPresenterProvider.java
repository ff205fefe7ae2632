/*
 * Lists the single binder that links a CatalogPresenter to a CatalogFragment under the name
 * presenter, with the LOCAL option.
 */
package com.talvonix.base.ui.catalog;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class CatalogPresenterProvider extends i<CatalogFragment> {

    @Override
    public List<com.a.a.a.a_2<CatalogFragment>> a() {
        List<com.a.a.a.a_2<CatalogFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }

    public class PresenterBinder extends com.a.a.a.a_2<CatalogFragment> {

        public PresenterBinder() {
            super("presenter", com.a.a.a.b_2.LOCAL, null, CatalogPresenter.class);
        }

        @Override
        public void a(CatalogFragment delegate, com.a.a.f presenter) {
            // Casts the given presenter to CatalogPresenter, so any other type fails here with
            // ClassCastException, then stores it in the fragment's presenter field.
            delegate.presenter = (CatalogPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(CatalogFragment delegate) {
            // Returns whatever the fragment's getPresenterInstance() gives.
            return delegate.getPresenterInstance();
        }
    }
}
