package com.talvonix.base.ui.catalog.bucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the framework how a HorizontalCatalogFragment's presenter field is obtained and filled.
 */
public class TabsPresenterBinders extends com.a.a.i<HorizontalCatalogFragment> {

    //Binders
    public class TabsPresenterBinding extends com.a.a.a.a_2 {
        public TabsPresenterBinding() {
            // The name "presenter" matches the fragment field that bindPresenter assigns, and the
            // declared type is CatalogPresenter.
            super("presenter", com.a.a.a.b_2.LOCAL, null, CatalogPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            bindPresenter((HorizontalCatalogFragment) target, presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return providePresenter((HorizontalCatalogFragment) target);
        }

        public com.a.a.f<?> providePresenter(HorizontalCatalogFragment target) {
            return target.getPresenterRef();
        }

        public void bindPresenter(HorizontalCatalogFragment target, com.a.a.f presenter) {
            // Throws ClassCastException if the presenter is not a CatalogPresenter.
            target.presenter = (CatalogPresenter) presenter;
        }
    }


    @Override
    public List<com.a.a.a.a_2<HorizontalCatalogFragment>> a() {
        // Each call builds a new list holding one binding.
        List<com.a.a.a.a_2<HorizontalCatalogFragment>> list = new ArrayList<>();
        
        list.add(new TabsPresenterBinding());
        return list;
    }
}
