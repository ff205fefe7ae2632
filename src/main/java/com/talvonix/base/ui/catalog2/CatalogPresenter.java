/*
 * Presenter behind FavoriteFragment that loads the stored favorite positions and edits single
 * stored Positions rows. loadCatalog fetches the catalog, replaces the response with the locally
 * stored positions whose favorite flag is set, maps them through PositionChildrenLoader and sends
 * the list to the view state, with the progress indicator shown before and hidden after. The
 * favorite and quantity methods each find the stored row matching the item, change it in memory
 * and save it back. checkGiftBalance clears the selected gift when the local balance left after a
 * charge is below the gift's value.
 */
package com.talvonix.base.ui.catalog2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CatalogPresenter extends BasePresenter<PositionsView> {
    public CatalogPresenter() {
        super();
    }

    /**
     * Runs asynchronously; the view gets either the loaded list or, on any error in the chain, an
     * empty list, and in both cases progress is hidden afterwards.
     */
    public final void loadCatalog() {
        getViewState().showProgress(true);
        // The catalog response itself is not shown: FavoritePositionsMapper only checks it for
        // null and emits the favorites query result instead.
        io.reactivex.disposables.Disposable disposable = getDataManager().getCatalog()
                .flatMap( FavoritePositionsMapper.INSTANCE )
                .map( com.talvonix.base.ui.catalog3.PositionChildrenLoader.INSTANCE )
                .compose( SchedulersTransformer.getTransformer())
                .subscribe( new io.reactivex.functions.Consumer<List<? extends Positions>>() {
                    @Override
                    public final void accept(List<? extends Positions> it) {
                        PositionsView view = getViewState();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        view.showPositions(it);
                        getViewState().showProgress(false);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // On failure the view is still given a list, an empty one, before progress
                        // is turned off, and the error is only printed.
                        getViewState().showPositions((List) new ArrayList<>());
                        getViewState().showProgress(false);
                        it.printStackTrace();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getCatalog()\u2026race()\n                })");
        // The subscription is handed to addDisposable of BasePresenter instead of being dropped.
        addDisposable(disposable);
    }

    public static void toggleFavorite( CatalogPresenter catalogPresenter,
                                       Positions item,
                                       boolean status,
                                       Integer position,
                                       int i,
                                       Object object)
    {
        // Bit 4 of the mask drops the caller's position: i = 4 passes null on, i = 0 passes
        // position through unchanged.
        position = ((i & 4) != 0 ? (Integer) null : position);
        catalogPresenter.toggleFavorite(item, status, position);
    }

    /**
     * Sets the favorite flag on the stored row matching item and saves it; when status is false it
     * also tells the view to remove the row at position.
     */
    public final void toggleFavorite(Positions item, boolean status, Integer position) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        Function1 query = new com.talvonix.base.ui.catalog3.PositionIdQueryForSelection(item);
        // Yields null when no stored row matches, in which case nothing is changed or saved but
        // the view removal below still runs.
        Positions data = (Positions) RealmExtensionsKt.queryFirst(new Positions(), query);

        if (data != null) {
            data.setFavorite(status);
        }

        if (data != null) {
            RealmExtensionsKt.save(data);
        }

        if (!status) {
            PositionsView view = getViewState();
            if (position == null) {
                // Removing requires a position; unfavoriting with a null position throws
                // NullPointerException after the row has already been saved.
                Intrinsics.throwNpe();
            }
            view.removePosition(position);
        }
    }

    public static void decreaseQuantity( CatalogPresenter catalogPresenter,
                                         Positions item,
                                         int quantity,
                                         Long id,
                                         int i,
                                         Object object ) {

        // Same mask rule as toggleFavorite: bit 4 set replaces id with null before forwarding.
        id = ((i & 4) != 0 ? (Long) null : id);

        catalogPresenter.decreaseQuantity( item, quantity, id );
    }

    /**
     * Subtracts quantity from the stored row's count, clears its newOrder flag when the count
     * lands on zero, then saves.
     */
    public final void decreaseQuantity (Positions item, int quantity, Long id) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Function1 query = new com.talvonix.base.ui.catalog3.PositionIdQueryForSelection(item);
        Positions data = (Positions) RealmExtensionsKt.queryFirst(new Positions(), query);

        if ( data != null ) {
            data.setQuantity(data.getQuantity() - quantity);
        }

        Integer unwrapNull = (data != null ? data.getQuantity() : null);
        // Only an exact zero clears newOrder: count 3 minus 3 gives 0 and clears it, count 1 minus
        // 2 gives -1 and leaves the flag as it was.
        if ( unwrapNull != null && unwrapNull == 0 && data != null ) {
            data.setNewOrder(false);
        }

        if (data != null) {
            RealmExtensionsKt.save(data);
        }

    }

    public static void increaseQuantity( CatalogPresenter catalogPresenter,
                                         Positions item, int quantity,
                                         Long id,
                                         int i,
                                         Object object ) {

        // Bit 4 of i nulls id, as in decreaseQuantity.
        id = ((i & 4) != 0 ? (Long) null : id);

        catalogPresenter.increaseQuantity(item, quantity, id);

    }

    /**
     * Marks the stored row as a new order, adds quantity to its count and saves it; a missing row
     * leaves everything untouched.
     */
    public final void increaseQuantity(Positions item, int quantity, Long id) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Function1 query = new com.talvonix.base.ui.catalog3.PositionIdQueryForSelection(item);
        Positions data = (Positions) RealmExtensionsKt.queryFirst(new Positions(), query);

        if (data != null) {
            data.setNewOrder(true);
        }

        if (data != null) {
            data.setQuantity(data.getQuantity() + quantity);
        }

        if (data != null) {
            RealmExtensionsKt.save(data);
        }
    }

    /**
     * data is the amount taken off the balance before comparing it with the selected gift's value.
     */
    public final void checkGiftBalance(int data) {
        GiftPositions gift = getPreferenceHelper().getSelectedGift();

        int balanceAmount = 0;
        List arkdata = RealmExtensionsKt.queryAll(new BucketBalance(0, 1, null));

        // With no BucketBalance stored the balance stays 0; otherwise only the first stored row
        // counts.
        if ( !((Collection) arkdata).isEmpty() ) {
             balanceAmount =  ((BucketBalance) CollectionsKt.first(arkdata)).getBalance() - data;
        }

        if (gift != null) {
            String giftSum = gift.getValue();
            Integer giftAmount;
            if (giftSum != null) {
                // parseInt throws NumberFormatException when the gift value is not a plain
                // integer.
                giftAmount = Integer.parseInt(giftSum);
            } else {
                giftAmount = null;
            }

            if (giftAmount == null) {
                // A gift with a null value ends in a NullPointerException here.
                Intrinsics.throwNpe();
            }

            // Example: balance 500, data 200 leaves 300; a gift worth 350 is then cleared, a gift
            // worth 300 is kept.
            if (balanceAmount < giftAmount) {
                getPreferenceHelper().saveSelectedGift((GiftPositions) null);
            }
        }
    }
}
