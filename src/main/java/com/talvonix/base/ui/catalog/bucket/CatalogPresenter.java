/*
 * Presenter behind the catalog tabs screen. It loads the catalog from the data manager, maps it
 * into tab titles plus a flat list of header and position items, hands both to TabsView and then
 * recomputes the bucket balance. Bucket edits find the stored Positions row in Realm by id, change
 * its quantity, newOrder or favorite flag, and save it. recalculateBalance rebuilds the stored
 * BucketBalance from every newOrder position plus the selected promo, saves it and posts a
 * Cancelled event on the Rx bus. checkBucketLimit clears the selected gift when the balance left
 * falls below the gift's threshold.
 */
package com.talvonix.base.ui.catalog.bucket;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.talvonix.base.R;
import com.talvonix.base.data.Results.Cancelled;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.ExtensionsKt;
import com.talvonix.base.util.SchedulersTransformer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public final class CatalogPresenter extends BasePresenter<TabsView> {

    public final void loadCatalog() {
        // The progress bar is shown before subscribing, and both the success and the error
        // consumer hide it again.
        getView().showProgressBarView(true);
        // SectionsMapper turns a response carrying an error into Observable.error, so that case
        // reaches the error consumer below rather than the success one.
        Disposable disposable = getDataManager().getCatalog()
                .flatMap(SectionsMapper.INSTANCE)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new Consumer<Pair<? extends List<String>, ? extends List<CatalogPositionItem>>>() {
                    @Override
                    public final void accept(Pair<? extends List<String>, ? extends List<CatalogPositionItem>> it) {
                        TabsView callback = getView();
                        callback.showTabs(it.getFirst());
                        getView().setData(it.getSecond());
                        getView().showProgressBarView(false);
                        // Runs after every successful load, so the shown total reflects whatever
                        // the stored rows hold now.
                        recalculateBalance();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getView().showProgressBarView(false);
                        // An empty list clears items left from an earlier load when this load
                        // fails.
                        getView().setData((List<CatalogPositionItem>) new ArrayList());
                        getView().showSnackbar(it.getMessage());
                        it.printStackTrace();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getCatalog()\u2026race()\n                })");
        addDisposable(disposable);
    }

    /**
     * Rebuilds the stored bucket balance from the positions of the new order
     * and the selected promo, then notifies subscribers.
     */
    public final void recalculateBalance() {
        // Takes the first stored balance. When none exists, obj stays null, nothing is summed or
        // saved, but the event below is still posted.
        BucketBalance obj = (BucketBalance) RealmExtensionsKt.queryFirst(new BucketBalance(0, 1, null));
        if (obj != null) {
            // Reset to 0 so the total is rebuilt rather than added on top of the old one. Example:
            // rows with quantity 2 at price 150 and quantity 1 at price 300 give 600.
            obj.setBalance(0);
        }
        for (Object item : RealmExtensionsKt.query(new Positions(), NewOrderQuery.INSTANCE)) {
            Positions position = (Positions) item;
            if (obj != null) {
                obj.setBalance(obj.getBalance() + position.getQuantity() * position.getPrice());
            }
        }
        // The promo price is added after the positions and before saving, so the saved total
        // includes it.
        ExtensionsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), new BucketBalanceUpdater(obj));
        if (obj != null) {
            RealmExtensionsKt.save(obj);
        }
        // Posted even when no balance is stored.
        getRxEventBus().post(new Cancelled());
    }

    /**
     * Same flow as loadCatalog, but LabelSectionsMapper keeps only the given label. A label
     * missing from the response makes the mapper throw, and RxJava routes that exception to the
     * error consumer.
     */
    public final void loadCatalogByLabels(Labels label) {
        getView().showProgressBarView(true);
        Disposable disposable = getDataManager().getCatalog()
                .flatMap(new LabelSectionsMapper(label))
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(new Consumer<Pair<? extends List<String>, ? extends List<CatalogPositionItem>>>() {
                    @Override
                    public final void accept(Pair<? extends List<String>, ? extends List<CatalogPositionItem>> it) {
                        TabsView callback = getView();
                        callback.showTabs(it.getFirst());
                        getView().setData(it.getSecond());
                        getView().showProgressBarView(false);
                        recalculateBalance();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getView().showProgressBarView(false);
                        getView().setData((List<CatalogPositionItem>) new ArrayList());
                        getView().showSnackbar(it.getMessage());
                        it.printStackTrace();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "dataManager.getCatalog()\u2026race()\n                })");
        addDisposable(disposable);
    }

    /** Returns the index of the tab whose custom title equals the given one, or 0. */
    public final int findTabIndexByTitle(String title, TabLayout tabs) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        // Walks indices 0 to tabCount-1. A tab without a custom view or without a title view
        // yields a null title, which never equals the non-null title. Index 0 is returned both for
        // a match on the first tab and for no match at all.
        Iterable indices = RangesKt.until(0, tabs.getTabCount());
        for (Object element : indices) {
            int index = ((Number) element).intValue();
            CharSequence tabTitle = null;
            TabLayout.Tab tab = tabs.getTabAt(index);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView titleView = (TextView) customView.findViewById(R.id.text_tab_title);
                    if (titleView != null) {
                        tabTitle = titleView.getText();
                    }
                }
            }
            if (Intrinsics.areEqual(tabTitle, title)) return index;
        }
        return 0;
    }

    /** Returns the index of the header item with the given title, or 0. */
    public final int findPositionIndexByTitle(String title, List<CatalogPositionItem> data) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Iterable indices = RangesKt.until(0, data.size());
        for (Object element : indices) {
            int index = ((Number) element).intValue();
            CatalogPositionItem item = data.get(index);
            // Only header items can match, so a position item tagged with the same section name is
            // skipped.
            if (item.isHeader && Intrinsics.areEqual(item.header, title)) return index;
        }

        return 0;
    }

    /**
     * Looks up the stored row by the item's id and writes only its favorite flag. An id with no
     * stored row is ignored.
     */
    public final void setNewOrder(Positions item, boolean favorite) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Positions obj = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForFlag(item));
        if (obj != null) {
            obj.setFavorite(favorite);
        }
        if (obj != null) {
            RealmExtensionsKt.save(obj);
        }
    }

    /**
     * When the value 4 is set in defaults, promoId is replaced by null whatever was passed. Other
     * bits have no effect here.
     */
    public static void removeFromBucket(CatalogPresenter catalogPresenter, Positions positions, int count, Long promoId, int defaults, Object marker) {
        catalogPresenter.removeFromBucket(positions, count, (defaults & 4) != 0 ? (Long) null : promoId);
    }

    /** Kotlin's default argument: promoId left out (the fragment's own rows). */
    public final void removeFromBucket(Positions item, int count) {
        // Passes 4 so the promo id becomes null.
        removeFromBucket(this, item, count, null, 4, null);
    }

    public final void removeFromBucket(Positions item, int count, Long promoId) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The stored row is changed, not the passed item. The quantity drops by count with no
        // lower bound. Example: 3 minus 1 leaves 2 and the row stays in the order; 1 minus 1
        // leaves 0 and clears newOrder.
        Positions obj = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForRemove(item));
        if (obj != null) {
            obj.setQuantity(obj.getQuantity() - count);
        }
        // nothing left: the position no longer belongs to the new order
        if (obj != null && obj.getQuantity() == 0) {
            obj.setNewOrder(false);
        }
        // Only the row is saved; the stored balance is not touched here.
        if (obj != null) {
            RealmExtensionsKt.save(obj);
        }
    }

    /**
     * When the value 4 is set in defaults, promoId is replaced by null whatever was passed.
     */
    public static void addToBucket(CatalogPresenter catalogPresenter, Positions positions, int count, Long promoId, int defaults, Object marker) {
        catalogPresenter.addToBucket(positions, count, (defaults & 4) != 0 ? (Long) null : promoId);
    }

    /** Kotlin's default argument: promoId left out (the fragment's own rows). */
    public final void addToBucket(Positions item, int count) {
        // Passes 4 so the promo id becomes null.
        addToBucket(this, item, count, null, 4, null);
    }

    public final void addToBucket(Positions item, int count, Long promoId) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Positions obj = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQueryForAdd(item));
        if (obj != null) {
            // Setting newOrder before adding lets a row whose quantity reached 0 rejoin the order.
            // Example: 0 plus 2 gives 2, with newOrder true.
            obj.setNewOrder(true);
        }
        if (obj != null) {
            obj.setQuantity(obj.getQuantity() + count);
        }
        if (obj != null) {
            RealmExtensionsKt.save(obj);
        }
    }

    /** Drops the selected gift when the remaining balance falls below its threshold. */
    public final void checkBucketLimit(int balance) {
        // remaining is the first stored balance minus the argument, or 0 when no balance is
        // stored. The gift value is parsed as an int: a non-numeric value throws
        // NumberFormatException and a null value throws NullPointerException. Example: stored 1000
        // and argument 300 give 700, so a threshold of 800 clears the gift and a threshold of 500
        // keeps it.
        GiftPositions gift = getPreferenceHelper().getSelectedGift();
        int remaining = 0;
        List balanceList = RealmExtensionsKt.queryAll(new BucketBalance(0, 1, null));
        if (!balanceList.isEmpty()) {
            remaining = ((BucketBalance) kotlin.collections.CollectionsKt.first(balanceList)).getBalance() - balance;
        }
        if (gift != null) {
            String value = gift.getValue();
            Integer threshold = value != null ? Integer.parseInt(value) : null;
            if (threshold == null) {
                Intrinsics.throwNpe();
            }
            if (remaining < threshold.intValue()) {
                getPreferenceHelper().saveSelectedGift(null);
            }
        }
    }
}
