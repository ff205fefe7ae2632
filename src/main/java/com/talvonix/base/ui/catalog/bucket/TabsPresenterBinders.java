/*
 * Moxy binder that tells the library how to read and write the presenter field of
 * HorizontalCatalogFragment. getPresenterFields hands back a single TabsPresenterBinding, whose
 * bind stores a given presenter into the field and whose providePresenter returns whatever the
 * field already holds.
 */
package com.talvonix.base.ui.catalog.bucket;

import java.util.ArrayList;
import java.util.List;

public class TabsPresenterBinders extends com.arellomobile.mvp.PresenterBinder<HorizontalCatalogFragment> {

    //Binders
    public class TabsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public TabsPresenterBinding() {
            // Tag "presenter", LOCAL type, no presenter id, and the concrete class
            // CatalogPresenter.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CatalogPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            bindPresenter((HorizontalCatalogFragment) target, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return providePresenter((HorizontalCatalogFragment) target);
        }

        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(HorizontalCatalogFragment target) {
            // Returns the field as is, so a presenter set earlier through
            // TabsInjector.setPresenter is the one supplied; null if none was set.
            return target.presenter;
        }

        public void bindPresenter(HorizontalCatalogFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (CatalogPresenter) presenter;
        }
    }


    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<HorizontalCatalogFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<HorizontalCatalogFragment>> list = new ArrayList<>();
        
        list.add(new TabsPresenterBinding());
        return list;
    }
}
