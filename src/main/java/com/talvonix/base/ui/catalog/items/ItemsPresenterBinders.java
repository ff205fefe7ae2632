package com.talvonix.base.ui.catalog.items;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the framework how a VerticalCatalogFragment's presenter field is obtained and filled.
 */
public class ItemsPresenterBinders extends com.a.a.i<VerticalCatalogFragment> {

    //Binders
    public class ItemsPresenterBinding extends com.a.a.a.a_2 {
        public ItemsPresenterBinding() {
            // The name "presenter" matches the fragment field that bindPresenter assigns, and the
            // declared type is ItemsPresenter.
            super("presenter", com.a.a.a.b_2.LOCAL, null, ItemsPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            bindPresenter((VerticalCatalogFragment) target, presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return providePresenter((VerticalCatalogFragment) target);
        }

        public com.a.a.f<?> providePresenter(VerticalCatalogFragment target) {
            return target.requirePresenter();
        }

        public void bindPresenter(VerticalCatalogFragment target, com.a.a.f presenter) {
            // Throws ClassCastException if the presenter is not an ItemsPresenter.
            target.presenter = (ItemsPresenter) presenter;
        }
    }


    @Override
    public List<com.a.a.a.a_2<VerticalCatalogFragment>> a() {
        // Each call builds a new list holding one binding.
        List<com.a.a.a.a_2<VerticalCatalogFragment>> list = new ArrayList<>();
        
        list.add(new ItemsPresenterBinding());
        return list;
    }
}
