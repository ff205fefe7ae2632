/*
 * Loads one Positions record from Realm and edits it in place for the details screen. loadPosition
 * has to run first, because it fills the position field that the other methods read.
 * changeQuantity and toggleFavourite then change that record and save it back through the Realm
 * extension helpers. Each of them reports the outcome to the view state. changeQuantity also
 * shifts the stored BucketBalance by the position's price times the step.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.presenter.BasePresenter;

import io.realm.RealmQuery;
import com.vicpin.krealmextensions.RealmExtensionsKt;

public final class PositionDetailsPresenter extends BasePresenter<PositionDetailsView> {
    private Positions position;

    public final Positions getPosition() {
        return position;
    }

    public final void loadPosition(Long id) {
        // first stored position whose "id" equals the given one
        position = RealmExtensionsKt.queryFirst(new Positions(),
                (kotlin.jvm.functions.Function1<RealmQuery<Positions>, kotlin.Unit>) query -> {
                    query.equalTo("id", id);
                    return kotlin.Unit.INSTANCE;
                });
        PositionDetailsView view = getViewState();
        view.showPosition(position);
    }

    /**
     * Метод для изменения количества товара в корзине
     */
    public final void changeQuantity(int operator) {
        Positions positions = position;
        if (positions != null) {
            // The record is flagged as part of a new order before its quantity changes, and both
            // edits reach Realm in the single save below.
            positions.setNewOrder(true);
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
            // operator is the signed step. For example, quantity 3 with operator -1 gives 2, and
            // with operator 1 gives 4.
            target.setQuantity(quantity.intValue() + operator);
        }
        Positions saved = position;
        if (saved != null) {
            RealmExtensionsKt.save(saved);
        }
        // Only the first BucketBalance row is read. When there is none, the balance update is
        // skipped, but the view is still told the result.
        BucketBalance balance = RealmExtensionsKt.queryFirst(new BucketBalance(0, 1, null));
        if (balance != null) {
            int currentBalance = balance.getBalance();
            Positions priced = position;
            if (priced != null) {
                price = priced.getPrice();
            }
            // Worked example: balance 500, price 120 and operator -1 give 500 + 120 * -1 = 380.
            balance.setBalance(currentBalance + price.intValue() * operator);
            RealmExtensionsKt.save(balance);
        }
        PositionDetailsView view = getViewState();
        // The view receives the same step that was applied to quantity and balance.
        view.returnResult(operator);
    }

    public final void toggleFavourite() {
        if (position != null) {
            Positions positions = position;
            // The flag is flipped on the loaded record, and the value after saving is what the
            // view is given.
            positions.setFavorite(!positions.isFavorite());
        }
        Positions positions = position;
        if (positions != null) {
            RealmExtensionsKt.save(positions);
        }
        PositionDetailsView view = getViewState();
        Positions positions1 = position;
        view.setFavorite(positions1.isFavorite());
    }

}
