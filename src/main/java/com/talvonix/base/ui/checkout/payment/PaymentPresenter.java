/*
 * Loads the user's saved cards and the list of payment types through the data manager, and writes
 * the chosen pay type and method into the stored current order. Both loads run through the shared
 * scheduler transformer and register their subscription with addDisposable. Their errors go to
 * handlers that only print the stack trace. Loaded cards are kept in this presenter's list, while
 * payment types go straight to the view state.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.BankCard;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentPresenter extends BasePresenter<CheckoutPaymentView> {
    /**
     * Starts empty and is replaced, not appended to, by each successful loadCards call or by
     * setCards.
     */
    private ArrayList<BankCard> cards = new ArrayList();

    public final ArrayList<BankCard> getCards() {
        return this.cards;
    }

    public final void setCards(ArrayList<BankCard> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.cards = arrayList;
    }

    public final void loadCards() {
        // On success the received list becomes the cards field; on failure the previous list stays
        // as it was.
        Disposable dataManagerDisposable = getDataManager().getUserCards().compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<ArrayList<BankCard>>() {
            @Override
            public void accept(ArrayList<BankCard> bankCards) {
                Intrinsics.checkExpressionValueIsNotNull(bankCards, "it");
                PaymentPresenter.this.setCards(bankCards);
            }
        }, CardsErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(dataManagerDisposable, "dataManager.getUserCards\u2026{ it.printStackTrace() })");
        addDisposable(dataManagerDisposable);
    }

    public final void loadPaymentTypes(boolean showProgress) {
        Disposable dataManagerDisposable = getDataManager().getPaymentTypes().compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe(new Consumer<PaymentTypesResponse>() {
            @Override
            public void accept(PaymentTypesResponse paymentTypesResponse) {
                CheckoutPaymentView view = PaymentPresenter.this.getViewState();
                ArrayList<PaymentType> paymentTypes = paymentTypesResponse.getPaymentTypes();
                // A response with no payment type list raises a NullPointerException here, before
                // the view is touched.
                if (paymentTypes == null) {
                    Intrinsics.throwNpe();
                }
                view.showPaymentTypes(paymentTypes);
            }
        }, PaymentTypesErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(dataManagerDisposable, "dataManager.getPaymentTy\u2026{ it.printStackTrace() })");
        addDisposable(dataManagerDisposable);
    }

    public final void selectCard(int type, Integer paymentMethod) {
        OrderRequest envelope;
        // Pay type and method are written only when a stored envelope with an inner order exists.
        OrderEnvelope storedEnvelope = getPreferenceHelper().getCurrentOrder();
        if (!(storedEnvelope == null || (envelope = storedEnvelope.getOrder()) == null)) {
            envelope.setPayType(type);
        }
        if (!(storedEnvelope == null || (envelope = storedEnvelope.getOrder()) == null)) {
            envelope.setPayMethod(paymentMethod);
        }
        // The envelope read above, whether edited or null, is what gets handed back to be saved.
        getPreferenceHelper().saveCurrentOrder(storedEnvelope);
    }
}
