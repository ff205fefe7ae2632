/*
 * Moxy binder for VerticalCatalogFragment's presenter field, returning one ItemsPresenterBinding
 * from getPresenterFields. The binding writes a presenter given by the library into the field and
 * supplies one by calling the fragment's requirePresenter.
 */
package com.talvonix.base.ui.catalog.items;

import java.util.ArrayList;
import java.util.List;

public class ItemsPresenterBinders extends com.arellomobile.mvp.PresenterBinder<VerticalCatalogFragment> {

    //Binders
    public class ItemsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public ItemsPresenterBinding() {
            // Tag "presenter", LOCAL type, no presenter id, class ItemsPresenter.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ItemsPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            bindPresenter((VerticalCatalogFragment) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return providePresenter((VerticalCatalogFragment) target);
        }

        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(VerticalCatalogFragment target) {
            return target.requirePresenter();
        }

        public void bindPresenter(VerticalCatalogFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // Unchecked cast: a presenter of any other class passed here fails with
            // ClassCastException.
            target.presenter = (ItemsPresenter) presenter;
        }
    }


    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<VerticalCatalogFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<VerticalCatalogFragment>> list = new ArrayList<>();
        
        // Only one field is declared, so the list always has a single entry.
        list.add(new ItemsPresenterBinding());
        return list;
    }
}
