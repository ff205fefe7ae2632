/*
 * Presenter for the vertical catalog: loadCatalog fetches the catalog through the data manager,
 * turns it into CatalogSection lists with MenuToItemsMapper and pushes them to ItemsView, while
 * savePosition looks up the selected position by id in Realm. titleView and selectedPosition are
 * plain state that callers set and read; savePosition replaces selectedPosition with the query
 * result.
 */
package com.talvonix.base.ui.catalog.items;

import android.widget.TextView;

import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.realm.RealmQuery;
import com.vicpin.krealmextensions.RealmExtensionsKt;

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

    public final void loadCatalog() {
        // Shown before subscribing; both the success and the error consumer turn it off again.
        this.getView().showProgressBarView(true);
        io.reactivex.disposables.Disposable subscription = this.getDataManager().getCatalog().flatMap((io.reactivex.functions.Function) MenuToItemsMapper.INSTANCE).compose(SchedulersTransformer.getTransformer()).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<List<CatalogSection>>() {
            @Override
            public final void accept(List<CatalogSection> sections) {
                ((ItemsView) ItemsPresenter.this.getView()).setData(sections);
                ((ItemsView) ItemsPresenter.this.getView()).showProgressBarView(false);
            }
        }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
            // On failure the progress indicator is hidden, the list is cleared to an empty one and
            // the message shown; for a response whose error field was set, MenuToItemsMapper put
            // that text into the Throwable.
            @Override
            public final void accept(Throwable error) {
                ((ItemsView) ItemsPresenter.this.getView()).showProgressBarView(false);
                ((ItemsView) ItemsPresenter.this.getView()).setData((List) (new ArrayList()));
                ((ItemsView) ItemsPresenter.this.getView()).showError(error.getMessage());
                error.printStackTrace();
            }
        }));
        this.addDisposable(subscription);
    }

    public final void savePosition() {
        final class RealmQueryInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object p1) {
                filterById((RealmQuery) p1);
                return Unit.INSTANCE;
            }

            public final void filterById(RealmQuery<Positions> query) {
                Positions positions = ItemsPresenter.this.getSelectedPosition();
                // If no position is selected the query compares id with null.
                query.equalTo("id", positions != null ? Long.valueOf(positions.getId()) : null);
            }

            RealmQueryInit() {
                super(1);
            }
        }

        // Reads rather than writes: the first stored Positions with the selected id replaces
        // selectedPosition, whatever queryFirst returns.
        selectedPosition = ((Positions) RealmExtensionsKt.queryFirst((new Positions()), (kotlin.jvm.functions.Function1) (new RealmQueryInit())));
    }
}
