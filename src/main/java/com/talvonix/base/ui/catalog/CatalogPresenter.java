/*
 * Drives the catalog screen: it loads the catalog, turns it into tab names and list rows through
 * SectionsMapper or LabelsSectionsMapper, and hands the result to the CatalogView calls made on
 * c(), keeping each subscription through addDisposable. Two lookups map a title to a tab index or
 * a list index, and both fall back to 0. The count and favorite methods look up a Positions record
 * through com.k.a.e_2.b with a uniqueId key built by one of the Position*Lambda classes, change
 * one or two fields, and pass the record to com.k.a.e_2.d. checkGiftBalance compares the stored
 * balance minus the bucket price with the chosen gift's price.
 */
package com.talvonix.base.ui.catalog;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.talvonix.base.R;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.realm.z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CatalogPresenter extends BasePresenter<CatalogView> {


    /**
     * The progress bar is shown before subscribing, and both the success and the error callback
     * hide it again, so it is turned off whichever way the load ends. The error path also empties
     * the list with a new ArrayList, shows the throwable's message, which can be null, and prints
     * the stack trace.
     */
    public final void loadCatalog() {
        c().showProgressBarView(true);
        // The response is mapped by SectionsMapper before it passes through the transformer from
        // SchedulersTransformer, and only then are the two callbacks attached.
        io.c.b.b_2 disposable =
                    getDataManager().getCatalog()
                            .a((io.c.d.e_2) SectionsMapper.INSTANCE)
                            .a(SchedulersTransformer.INSTANCE.getTransformer())
                            .a(
                                    new io.c.d.d_2<b.d_2<? extends List<String>, ? extends List<CatalogListItem>>>() {
                                        @Override
                                        public final void a(b.d_2<? extends List<String>, ? extends List<CatalogListItem>> pair) {
                                            // The pair holds the tab names first and the
                                            // CatalogListItem rows second, which is the order both
                                            // mappers build it in.
                                            c().showTabs(pair.a());
                                            c().setData(pair.b());
                                            c().showProgressBarView(
                                                    false);
                                        }
                                    },
                                    new io.c.d.d_2<Throwable>() {
                                        @Override
                                        public final void a(Throwable throwable) {
                                            c().showProgressBarView(false);
                                            c().setData(new ArrayList());
                                            c().showError(throwable.getMessage());
                                            throwable.printStackTrace();
                                        }
                                    });
                    addDisposable(disposable);
    }

    /**
     * Same flow as loadCatalog, but LabelsSectionsMapper keeps only the label whose id matches
     * labels, so the result has exactly one tab. A null labels, or an id missing from the
     * response, makes the mapper throw NoSuchElementException.
     */
    public final void loadByLabels(Labels labels) {
        c().showProgressBarView(true);
        io.c.b.b_2 disposable = getDataManager().getCatalog()
                .a((io.c.d.e_2) new LabelsSectionsMapper(labels))
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a(
                        new io.c.d.d_2<b.d_2<? extends List<String>, ? extends List<CatalogListItem>>>() {
                            @Override
                            public final void a(b.d_2<? extends List<String>, ? extends List<CatalogListItem>> pair) {
                                c().showTabs(pair.a());
                                c().setData(pair.b());
                                c().showProgressBarView(
                                        false);
                            }
                        },
                        new io.c.d.d_2<Throwable>() {
                            @Override
                            public final void a(Throwable throwable) {
                                c().showProgressBarView(false);
                                c().setData(new ArrayList());
                                c().showError(throwable.getMessage());
                                throwable.printStackTrace();
                            }
                        });
        addDisposable(disposable);
    }

    // Index of the first tab whose custom title view shows the given title, or 0
    public final int findTabPosition(String title, TabLayout tabs) {
        b.d.b.f.b(title, "title");
        b.d.b.f.b(tabs, "tabs");
        // Walks the indices produced by b.e.d_2.b from 0 up to the tab count. A tab that is
        // missing, or that has no custom view or no text_tab_title view, gives a null title for
        // the comparison. Example: with tab titles Drinks and Food, the title Food returns 1 and
        // the title Desserts returns 0.
        Iterable range = (Iterable) b.e.d_2.b(0, tabs.getTabCount());
        Object found = null;
        Iterator iterator = range.iterator();

        Object element;
        while (iterator.hasNext()) {
            element = iterator.next();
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

            if (b.d.b.f.a((Object) tabTitle, (Object) title)) {
                found = element;
                break;
            }
        }

        // 0 is also the result for a match on the first tab, so a caller cannot tell a miss apart
        // from the first tab.
        byte defaultPosition = 0;

        element = found;
        Integer position = (Integer) element;
        return position != null ? position.intValue() : defaultPosition;
    }

    // Index of the header item with the given title, or 0
    public final int findSectionPosition(String title, List<CatalogListItem> data) {
        b.d.b.f.b(title, "title");
        b.d.b.f.b(data, "data");
        // Stops at the first index whose row has its a flag set and whose c compares equal to
        // title through b.d.b.f.a. With rows from SectionsMapper laid out as Drinks header, two
        // items, Food header, one item, the title Food gives 3. Empty data, or no match, gives 0.
        Iterable range = (Iterable) b.e.d_2.b(0, data.size());
        Object found;
        Iterator iterator = range.iterator();

        int position;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
            position = ((Number) found).intValue();
        } while (!data.get(position).a || !b.d.b.f.a((Object) data.get(position).c, (Object) title));

        byte defaultPosition = 0;

        Integer foundPosition = (Integer) found;
        return foundPosition != null ? foundPosition.intValue() : defaultPosition;
    }

    /**
     * For an item with id 12 and name Tea, PositionKeyCopyLambda builds the key 12 Tea. The
     * favorite flag is changed and the record passed on only when the lookup returns a record; a
     * null result leaves everything unchanged.
     */
    public final void setPositionChecked(Positions item, boolean checked) {
        b.d.b.f.b(item, "item");
        Positions positionsCopy = (Positions) com.k.a.e_2.b((z) new Positions(),
                (b.d.a.b_2) (new PositionKeyCopyLambda(item)));

        if (positionsCopy != null) {
            positionsCopy.setFavorite(checked);
        }

        if (positionsCopy != null) {
            com.k.a.e_2.d((z) positionsCopy);
        }

    }

    /**
     * With an id, PositionWithIdCopyLambda builds the key as id, position id and name; without
     * one, PositionKeySetLambda uses position id and name only. Example: a stored quantity of 3
     * lowered by 3 gives 0 and clears the new-order flag, while 3 lowered by 1 gives 2 and keeps
     * the flag. 3 lowered by 5 gives -2, and because only exactly 0 clears the flag, it stays as
     * it was.
     */
    public final void decreasePositionCount(Positions item, int quantity, Long id) {
        b.d.b.f.b(item, "item");
        Positions positionsCopy = null;
        if ((id != null)) {
            positionsCopy = (Positions) com.k.a.e_2.b((z) new Positions(),
                    (b.d.a.b_2) (new PositionWithIdCopyLambda(id, item)));
        } else {
            positionsCopy = (Positions) com.k.a.e_2.b((z) new Positions(),
                    (b.d.a.b_2) (new PositionKeySetLambda(item)));
        }

        if (positionsCopy != null) {
            positionsCopy.setQuantity(positionsCopy.getQuantity() - quantity);
        }

        // remaining is null only when the lookup found no record, and that case skips the zero
        // check.
        Integer remaining = positionsCopy != null ? positionsCopy.getQuantity() : null;
        if (remaining != null && remaining == 0) {
            if (positionsCopy != null) {
                positionsCopy.setNewOrder(false);
            }
        }

        if (positionsCopy != null) {
            com.k.a.e_2.d((z) positionsCopy);
        }

    }

    /**
     * Counterpart of decreasePositionCount, using PositionWithIdLambda or PositionKeyLambda for
     * the same two key formats. The new-order flag is set before the quantity is added, so a
     * record at 0 raised by 2 ends at 2 with the flag on.
     */
    public final void increasePositionCount(Positions item, int quantity, Long id) {
        b.d.b.f.b(item, "item");
        Positions positionsCopy = null;
        if ((id != null)) {
            positionsCopy = (Positions) com.k.a.e_2.b((z) new Positions(),
                    (b.d.a.b_2) (new PositionWithIdLambda(id, item)));
        } else {
            positionsCopy = (Positions) com.k.a.e_2.b((z) new Positions(),
                    (b.d.a.b_2) (new PositionKeyLambda(item)));
        }

        if (positionsCopy != null) {
            positionsCopy.setNewOrder(true);
        }

        if (positionsCopy != null) {
            positionsCopy.setQuantity(positionsCopy.getQuantity() + quantity);
        }

        com.k.a.e_2.d((z) positionsCopy);
    }

    // Drops the chosen gift when the remaining balance no longer covers its price
    public final void checkGiftBalance(int bucketPrice) {
        GiftPositions giftPositions = getPreferenceHelper().getGiftPositions();

        // Stays 0 when there is no BucketBalance, so the bucket price is not subtracted and any
        // gift priced above 0 gets dropped.
        int balance = 0;
        List bucketBalances = com.k.a.e_2.a((z) (new BucketBalance(0, 1, null)));
        if (!bucketBalances.isEmpty()) {
            // Example: a balance of 500 with bucketPrice 300 leaves 200. A gift value of 250 is
            // above that, so the gift is cleared, while a value of 200 is kept because the check
            // is strictly less than.
            balance = ((BucketBalance) b.a.g.c(bucketBalances)).getBalance() - bucketPrice;
        }

        if (giftPositions != null) {
            String giftValue = giftPositions.getValue();
            Integer giftPrice;
            if ((giftValue != null)) {
                // The gift value is held as text, and Integer.parseInt throws
                // NumberFormatException for text that is not a whole number.
                giftPrice = Integer.parseInt(giftValue);
            } else {
                giftPrice = null;
            }

            if (giftPrice == null) {
                b.d.b.f.a();
            }

            if (balance < giftPrice.intValue()) {
                getPreferenceHelper().setGiftPositions((GiftPositions) null);
            }
        }

    }

}
