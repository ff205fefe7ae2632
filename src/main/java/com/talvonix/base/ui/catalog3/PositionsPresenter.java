/*
 * Drives the positions screen: it streams the stored positions of one section to the view and
 * writes favourite and quantity changes back to the database. loadPositions builds a pipeline that
 * re-runs as stored positions change, narrows them to the section, drops empty results, attaches
 * child positions and hands the list to the view state. The three edit methods each look up the
 * stored copy by id, change it and save it, and checkBucketBalance clears the selected gift once
 * the remaining balance no longer covers it.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PositionsPresenter extends BasePresenter<PositionsView> {
    public final void loadPositions(final long sectionId) {
        // Every emission of the positions table passes through BucketFilterFunction, so an empty
        // section produces no showPositions call and the view keeps what it last showed; errors
        // are swallowed by NoOpErrorConsumer.
        Disposable subscribe = com.vicpin.krealmextensions.RealmExtensionsFlowableKt.queryAsFlowable(
                new Positions(),
                false,
                EmptyPositionsQuery.INSTANCE)
                .toObservable()
                .flatMap(new BucketFilterFunction(sectionId))
                .filter(NonEmptyListPredicate.INSTANCE)
                .map(PositionChildrenLoader.INSTANCE)
                .compose(SchedulersTransformer.getTransformer())
                .subscribe(new Consumer<List<Positions>>() {
                    @Override
                    public final void accept(List<Positions> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        getViewState().showPositions(it);
                    }
                }, NoOpErrorConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "Positions().queryAsFlowa\u2026 }, {\n\n                })");
        // Added to the presenter's disposables so it is disposed together with them.
        addDisposable(subscribe);
    }

    public static void setPositionSelected$default(PositionsPresenter presenter, Positions item, boolean selected, Integer integer, int mask, Object marker) {
        // Bit 4 of mask marks the index as omitted, leaving it null.
        if ((mask & 4) != 0) integer = null;
        presenter.setPositionSelected(item, selected, integer);
    }

    public final void setPositionSelected(Positions item, boolean selected, Integer index) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // When no stored position has the item's id nothing is saved, but deselecting still
        // removes the row.
        Positions editableItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForSelection(item));
        if (editableItem != null) {
            editableItem.setFavorite(selected);
        }
        if (editableItem != null) {
            RealmExtensionsKt.save(editableItem);
        }
        // Deselecting also removes the row, so index must be supplied then: a null index throws a
        // NullPointerException after the stored item has already been saved.
        if (!selected) {
            PositionsView view = getViewState();
            if (index == null) {
                Intrinsics.throwNpe();
            }
            view.removeItemFromAdapter(index.intValue());
        }
    }

    public static void decreasePositionCount$default(PositionsPresenter presenter, Positions item, int quantity, Long discount, int mask, Object marker) {
        if ((mask & 4) != 0) discount = null;
        presenter.decreasePositionCount(item, quantity, discount);
    }

    public final void decreasePositionCount(Positions item, int quantity, Long discount) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Positions editableItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForDecrease(item));
        if (editableItem != null) {
            // Example: stored quantity 3 minus quantity 3 gives 0, which clears the new-order flag
            // below; only a result of exactly zero clears it.
            editableItem.setQuantity(editableItem.getQuantity() - quantity);
        }
        Integer quantity2 = editableItem != null ? Integer.valueOf(editableItem.getQuantity()) : null;
        if (quantity2 != null && quantity2.intValue() == 0 && editableItem != null) {
            editableItem.setNewOrder(false);
        }
        if (editableItem != null) {
            RealmExtensionsKt.save(editableItem);
        }
    }

    public static void increasePositionCount$default(PositionsPresenter presenter, Positions item, int quantity, Long discount, int mask, Object marker) {
        if ((mask & 4) != 0){
            discount = null;
        }
        presenter.increasePositionCount(item, quantity, discount);
    }

    public final void increasePositionCount(Positions item, int quantity, Long discount) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Positions editableItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForIncrease(item));
        if (editableItem != null) {
            // Any increase marks the position as part of a new order whatever its previous
            // quantity, for example stored 0 plus 2 gives 2 with the flag set.
            editableItem.setNewOrder(true);
        }
        if (editableItem != null) {
            editableItem.setQuantity(editableItem.getQuantity() + quantity);
        }
        if (editableItem != null) {
            RealmExtensionsKt.save(editableItem);
        }
    }

    public final void checkBucketBalance(int quantity) {
        GiftPositions selectedGift = getPreferenceHelper().getSelectedGift();
        List<BucketBalance> balances = RealmExtensionsKt.queryAll(new BucketBalance(0, 1, null));
        int freeQuantity = 0;
        // Only the first stored balance row is read; with no rows freeQuantity stays 0, so any
        // positive gift quantity clears the gift.
        if (!balances.isEmpty()) {
            freeQuantity = ((BucketBalance) kotlin.collections.CollectionsKt.first(balances)).getBalance() - quantity;
        }
        if (selectedGift != null) {
            String value = selectedGift.getValue();
            Integer giftQuantity = value != null ? Integer.parseInt(value) : null;
            if (giftQuantity == null){
                Intrinsics.throwNpe();
            }
            // Example: balance 10 and quantity 3 leave 7, so a gift value of "8" clears the
            // selection while "7" keeps it; a null value throws a NullPointerException and a
            // non-numeric one fails in parseInt.
            if (freeQuantity < giftQuantity.intValue()) {
                getPreferenceHelper().saveSelectedGift(null);
            }
        }
    }
}
