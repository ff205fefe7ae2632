package com.talvonix.base.ui.catalog.items;

import android.widget.TextView;

import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.realm.ad;
import io.realm.z;

import java.util.ArrayList;
import java.util.List;

public final class ItemsPresenter extends BasePresenter<ItemsView> {

    private TextView titleView;

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    private Positions selectedPosition;

    public final Positions getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(Positions selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shows the progress view first, then loads the catalog. The subscription is kept through
     * addDisposable.
     */
    public final void loadCatalog() {
        this.getView().showProgressBarView(true);
        // Responses go through MenuToItemsMapper before the mainThread() transformer. A response
        // that carries error text becomes a Throwable there.
        io.c.b.b_2 subscription = this.getDataManager().getCatalog().a((io.c.d.e_2) MenuToItemsMapper.INSTANCE).a(SchedulersTransformer.INSTANCE.mainThread()).a((io.c.d.d_2) (new io.c.d.d_2<List<CatalogSection>>() {
            @Override
            public final void a(List<CatalogSection> sections) {
                ((ItemsView) ItemsPresenter.this.getView()).setData(sections);
                ((ItemsView) ItemsPresenter.this.getView()).showProgressBarView(false);
            }
        }), (io.c.d.d_2) (new io.c.d.d_2<Throwable>() {
            // On failure the progress view is hidden and the list is cleared before the message is
            // shown.
            @Override
            public final void a(Throwable error) {
                ((ItemsView) ItemsPresenter.this.getView()).showProgressBarView(false);
                ((ItemsView) ItemsPresenter.this.getView()).setData((List) (new ArrayList()));
                ((ItemsView) ItemsPresenter.this.getView()).showError(error.getMessage());
                error.printStackTrace();
            }
        }));
        this.addDisposable(subscription);
    }

    public final void savePosition() {
        final class RealmQueryInit extends b.d.b.g implements b.d.a.b_2 {
            @Override
            public Object a(Object p1) {
                filterById((ad) p1);
                return h_2.a;
            }

            public final void filterById(ad<Positions> query) {
                Positions positions = ItemsPresenter.this.getSelectedPosition();
                // With no selection, the id filter value is null.
                query.a("id", positions != null ? Long.valueOf(positions.getId()) : null);
            }

            RealmQueryInit() {
                super(1);
            }
        }

        // Any filter run during this call sees the previous selection, because the assignment
        // happens only after the call returns.
        selectedPosition = ((Positions) com.k.a.e_2.b((z) (new Positions()), (b.d.a.b_2) (new RealmQueryInit())));
    }
}
