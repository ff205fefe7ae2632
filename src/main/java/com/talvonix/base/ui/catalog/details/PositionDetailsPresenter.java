package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;

import io.realm.ad;
import io.realm.z;

/**
 * Holds the position set by loadPosition. The quantity and favourite actions work on this object.
 */
public final class PositionDetailsPresenter extends BasePresenter<PositionDetailsView> {
    private Positions position;

    public final Positions getPosition() {
        return position;
    }

    /**
     * Replaces the held position and hands the query result to the view as returned.
     */
    public final void loadPosition(Long id) {
        // first stored position whose "id" equals the given one
        position = (Positions) com.k.a.e_2.b((z) new Positions(),
                (b.d.a.b_2<ad<Positions>, b.h_2>) query -> {
                    query.a("id", id);
                    return b.h_2.a;
                });
        PositionDetailsView view = c();
        view.showPosition(position);
    }

    /**
     * Метод для изменения количества товара в корзине
     */
    public final void changeQuantity(int operator) {
        Positions positions = position;
        if (positions != null) {
            // Marks the item as in the bucket on every call, including a decrease.
            positions.setInBucket(true);
        }
        Positions target = position;
        Integer price = null;
        if (target != null) {
            Positions source = position;
            Integer quantity;
            if (source != null) {
                quantity = source.getQuantity();
            } else {
                quantity = null;
            }
            // operator is added to the stored quantity. For example, quantity 2 with operator 1
            // becomes 3, and with -1 becomes 1.
            target.setQuantity(quantity.intValue() + operator);
        }
        Positions saved = position;
        if (saved != null) {
            // The position is saved before the balance, so both writes are done before the view
            // hears the result.
            com.k.a.e_2.d((z) saved);
        }
        BucketBalance balance = (BucketBalance) com.k.a.e_2.b((z) new BucketBalance(0, 1, null));
        if (balance != null) {
            int currentBalance = balance.getBalance();
            Positions priced = position;
            if (priced != null) {
                price = priced.getPrice();
            }
            // The price times operator is added to the balance. For example, balance 500, price
            // 120 and operator -1 give 380.
            balance.setBalance(currentBalance + price.intValue() * operator);
        }
        com.k.a.e_2.d((z) balance);
        PositionDetailsView view = c();
        // The view is told only after both saves.
        view.returnResult(operator);
    }

    /**
     * Flips the favourite flag, saves it, then shows the view the value read back from the
     * position.
     */
    public final void toggleFavourite() {
        if (position != null) {
            Positions positions = position;
            positions.setFavorite(!positions.isFavorite());
        }
        Positions positions = position;
        if (positions != null) {
            com.k.a.e_2.d((z) positions);
        }
        PositionDetailsView view = c();
        Positions positions1 = position;
        view.setFavorite(positions1.isFavorite());
    }

}
