/*
 * Drives the checkout screen. The view reports which form fields are valid and which options were
 * chosen, and the presenter turns them into an order request and a total. makeOrder fills the
 * order envelope stored in preferences with contact, city, promo, gift and every Realm Positions
 * row flagged newOrder. It sends the envelope through the repository, clears that cart on success
 * and passes the outcome to the view. calculateTotal and clearCart read the same newOrder rows, so
 * that flag defines the current cart, and the validation flags must be set before checkValidation
 * runs.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.request.Contact;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.ExtensionsKt;
import com.talvonix.base.util.SchedulersTransformer;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

public final class CheckoutPresenter
        extends BasePresenter<CheckoutView> {
    /**
     * Filled from the number and sum of the last successful order response; both drop back to zero
     * when the server reports an error or the request stream fails.
     */
    private Integer discount = 0;
    private Double totalPrice = 0.0D;
    /**
     * Validity of each form field as reported by the view through the setters below;
     * checkValidation reads them, and either timeValid or deliveryValid counts depending on the
     * pickup branch.
     */
    private boolean phoneValid;
    private boolean nameValid;
    private boolean addressValid;
    private boolean deliveryValid;
    private boolean paymentValid;
    private boolean timeValid;
    private int bonusSpent;
    /**
     * Copied into the order request by makeOrder at send time, so it must be set before the order
     * is placed.
     */
    private String comment;
    private int deliveryDays;
    private Boolean useBonus;

    /**
     * Static entry that the success callback inside makeOrder uses to reach the private clearCart.
     */
    public static final void resetOrder(CheckoutPresenter presenter) {
        presenter.clearCart();
    }

    public final void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public final Integer getDiscount() {
        return this.discount;
    }

    public final void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public final Double getTotalPrice() {
        return this.totalPrice;
    }

    public final void setPhoneValid(boolean valid) {
        this.phoneValid = valid;
    }

    public final void setNameValid(boolean valid) {
        this.nameValid = valid;
    }

    public final void setAddressValid(boolean valid) {
        this.addressValid = valid;
    }

    public final void setDeliveryValid(boolean valid) {
        this.deliveryValid = valid;
    }

    public final void setPaymentValid(boolean valid) {
        this.paymentValid = valid;
    }

    public final void setTimeValid(boolean valid) {
        this.timeValid = valid;
    }

    public final void setBonusSpent(int spent) {
        this.bonusSpent = spent;
    }

    public final int getBonusSpent() {
        return bonusSpent;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setDeliveryDays(int days) {
        this.deliveryDays = days;
    }

    public final void setUseBonus(Boolean useBonus) {
        this.useBonus = useBonus;
    }

    public final Boolean getUseBonus() {
        return this.useBonus;
    }


    /**
     * Each step below re-reads the request from the same envelope and skips itself when the
     * envelope or its request is null. A missing request leaves every field unset, while a missing
     * envelope ends in the NullPointerException thrown just before the network call.
     */
    public final void makeOrder(final String phone, final String userName, final int bonus, final String paymentData) {
        Disposable subscription;
        // Read once up front because it feeds both the promocode and an extra position appended
        // further down.
        final Positions promotional = getPreferenceHelper().getSelectedPromo();

        final OrderEnvelope envelope = getPreferenceHelper().getCurrentOrder();
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                // With no selected promo this writes null, clearing any promocode left on the
                // stored request.
                orderRequest.setPromocode(promotional == null ? null : promotional.getPromocode());
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                AppConfig.City city = getPreferenceHelper().getCity();
                orderRequest.setCityId(city == null ? null : Integer.valueOf(city.getId()));
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                Contact contact = orderRequest.getContact();
                if (contact != null) {
                    contact.setPhone(phone);
                }
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                Contact contact = orderRequest.getContact();
                if (contact != null) {
                    contact.setName(userName);
                }
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                Contact contact = orderRequest.getContact();
                if (contact != null) {
                    UserProfile profile = getPreferenceHelper().getUserProfile();
                    // The contact id comes from the stored user profile, or is null when no
                    // profile is stored.
                    contact.setId(profile == null ? null : Long.valueOf(profile.getId()));
                }
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setBonuses(bonus);
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setComment(comment);
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setConfirmType(deliveryDays);
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setPaymentData(paymentData);
            }
        }
        if (envelope != null) {
            OrderRequest orderRequest = envelope.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setPickupTakeaway(useBonus);
            }
        }
        // Runs only when a gift is selected: it records the gift id on the request and appends the
        // gift as an extra position whose quantity is the gift's count.
        ExtensionsKt.ifNotNull(getPreferenceHelper().getSelectedGift(), new Function1() {
            @Override
            public Object invoke(Object o) {
                GiftPositions it = (GiftPositions) o;
                if (envelope != null) {
                    OrderRequest orderRequest = envelope.getOrderRequest();
                    if (orderRequest != null) {
                        orderRequest.setGiftId(((int) it.getId()));
                    }
                }

                Position giftPosition = new Position();
                giftPosition.setId(String.valueOf(it.getId()));
                giftPosition.setQuantity(String.valueOf(it.getCount()));
                if (envelope != null) {
                    OrderRequest orderRequest = envelope.getOrderRequest();
                    if (orderRequest != null) {
                        RealmList<Position> positionList = orderRequest.getPositions();
                        if (positionList != null) {
                            positionList.add(giftPosition);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        });
        // A selected promo product is appended as its own position after the gift, with its id and
        // quantity turned into strings.
        ExtensionsKt.ifNotNull((Object) promotional, (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                Positions it = (Positions) o;
                Position product = new Position();
                product.setId(String.valueOf(it.getId()));
                product.setQuantity(String.valueOf(it.getQuantity()));
                if (envelope != null) {
                    OrderRequest orderRequest = envelope.getOrderRequest();
                    if (orderRequest != null) {
                        RealmList<Position> positionList = orderRequest.getPositions();
                        if (positionList != null) {
                            positionList.add(product);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Every cart row is a Realm Positions object flagged newOrder; each becomes a Position
        // with string id and quantity and is appended after the gift and promo entries.
        Iterable newOrderItems = (Iterable) RealmExtensionsKt.query((RealmModel) new Positions(), (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                RealmQuery<Positions> receiver = (RealmQuery<Positions>) o;
                receiver.equalTo("newOrder", Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
        });
        Iterator iterator = newOrderItems.iterator();
        while (iterator.hasNext()) {
            Positions item = (Positions) iterator.next();
            Position product = new Position();
            product.setId(String.valueOf(item.getId()));
            product.setQuantity(String.valueOf(item.getQuantity()));
            if (envelope != null) {
                OrderRequest orderRequest = envelope.getOrderRequest();
                if (orderRequest != null) {
                    RealmList<Position> positionList = orderRequest.getPositions();
                    if (positionList != null) {
                        positionList.add(product);
                    }
                }
            }
        }
        AppRepository dataManager = getDataManager();
        // Reached only after every guarded step above has been skipped, so the request is never
        // sent without an envelope.
        if (envelope == null) {
            throw new NullPointerException();
        }
        Consumer onSuccess = new Consumer<OrderResponse>() {
            public final void accept(OrderResponse response) {
                // A response with no error counts as success. resetOrder runs first, so the cart,
                // the selected gift and promo, the stored order and the bucket balance are cleared
                // before the view is told.
                if (response.getError() == null) {

                    resetOrder(CheckoutPresenter.this);
                    // A non-null url selects the online-payment screen, otherwise the plain
                    // order-made screen is shown; both branches first store the response's number
                    // and sum.
                    if (response.getUrl() != null) {
                        setDiscount(response.getNumber());
                        setTotalPrice(response.getSum());
                        CheckoutView view = CheckoutPresenter.this.getViewState();
                        view.showOrderWithOnlinePay(response);
                    } else {
                        setDiscount(response.getNumber());
                        setTotalPrice(response.getSum());
                        CheckoutView view = CheckoutPresenter.this.getViewState();
                        view.showOrderMade(response);
                    }
                } else {
                    // On a server-reported error the stored values are zeroed and the error text
                    // goes to the snackbar, while the cart is left as it was.
                    setDiscount(0);
                    setTotalPrice(0.0D);
                    CheckoutPresenter.this.getViewState().showSnackbar(response.getError());
                }
                // Hides the progress dialog for both outcomes of a received response.
                CheckoutPresenter.this.getViewState().showProgressDialog(false);
            }
        };
        // Any error signalled by the stream resets the stored values and hides the dialog but
        // shows no message; the cart is left as it was.
        Consumer onError = new Consumer<Throwable>() {
            public final void accept(Throwable throwable) {
                setDiscount(Integer.valueOf(0));
                setTotalPrice(Double.valueOf(0.0D));
                throwable.printStackTrace();
                CheckoutPresenter.this.getViewState().showProgressDialog(false);
            }
        };
        // The subscription is handed to the base presenter through addDisposable.
        subscription = dataManager.makeOrder(envelope).compose(SchedulersTransformer.getTransformer()).subscribe(onSuccess, onError);
        addDisposable(subscription);
    }

    /**
     * Empties the cart by setting each newOrder row's quantity to 0, clearing its flag and saving
     * it. It then drops the stored gift, promo and current order and zeroes the bucket balance
     * when a row exists.
     */
    private void clearCart() {
        Iterable queryResult = (Iterable) RealmExtensionsKt.query((RealmModel) new Positions(), (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                RealmQuery<Positions> receiver = (RealmQuery<Positions>) o;
                receiver.equalTo("newOrder", Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
        });
        Iterator iterator = queryResult.iterator();
        while (iterator.hasNext()) {
            Positions item = (Positions) iterator.next();
            if (item != null) {
                item.setQuantity(0);
            }
            if (item != null) {
                item.setNewOrder(false);
            }
            if (item != null) {
                RealmExtensionsKt.save((RealmModel) item);
            }
        }

        getPreferenceHelper().saveSelectedGift((GiftPositions) null);
        getPreferenceHelper().saveSelectedPromo((Positions) null);
        getPreferenceHelper().saveCurrentOrder((OrderEnvelope) null);
        // Only the first BucketBalance row is reset; when none is stored, nothing is created.
        BucketBalance balance = (BucketBalance) RealmExtensionsKt.queryFirst((RealmModel) new BucketBalance());
        if (balance != null) {
            balance.setBalance(0);
        }
        if (balance != null) {
            RealmExtensionsKt.save((RealmModel) balance);
        }
    }


    /**
     * Reports the result of the form check to the view. When a delivery time is configured and the
     * pickup preference equals the string "true", phone, name, address, payment and time must all
     * be valid; otherwise delivery takes the place of time in that list.
     */
    public final void checkValidation() {
        AppConfig.CheckoutSettings checkoutConfig;
        Boolean timeSelection;

        AppConfig config = getPreferenceHelper().getConfiguration();
        if (config != null && (checkoutConfig = config.getCheckoutSettings()) != null) {
            // True when the checkout settings carry a delivery-time entry, false when they carry
            // none, and null when the configuration or its settings are missing; only true can
            // select the first branch.
            timeSelection = checkoutConfig.getDeliveryTime() != null;
        } else {
            timeSelection = null;
        }

        // The pickup preference is compared as a string, so only the exact text "true" matches;
        // null or any other text falls through to the delivery check.
        if (Boolean.TRUE.equals(timeSelection) && (getPreferenceHelper().getPickup() != null) &&
                getPreferenceHelper().getPickup().equals("true")) {
            if (phoneValid && nameValid && addressValid && paymentValid && timeValid) {
                getViewState().onSuccessValidation();
            } else {
                getViewState().onFailedValidation();
            }
        } else {
            if (phoneValid && nameValid && addressValid && deliveryValid && paymentValid) {
                getViewState().onSuccessValidation();
            } else {
                getViewState().onFailedValidation();
            }
        }
    }

    public final void showUserData() {
        getViewState().showUserData(getPreferenceHelper().getUser());
    }

    /**
     * Returns the balance of the first stored BucketBalance. When none exists, it saves a new one
     * holding 0 and returns 0, so the next call finds a row.
     */
    public final int getBucketBalance() {
        int balance = 0;
        List balances = RealmExtensionsKt.queryAll((RealmModel) new BucketBalance());

        if (!balances.isEmpty()) {
            balance = ((BucketBalance) kotlin.collections.CollectionsKt.first(balances)).getBalance();
        } else {
            RealmExtensionsKt.save((RealmModel) new BucketBalance(0));
        }
        return balance;
    }

    /**
     * Returns the gap between the stored balance and amount, whichever is larger. For example,
     * balance 120 and amount 50 give 70, while balance 30 and amount 50 give 20.
     */
    public final int getBonusDifference(int amount) {
        int balance = getBucketBalance();

        if (balance >= amount) {
            return balance - amount;
        } else {
            return amount - balance;
        }
    }

    /**
     * Sums price times quantity over all newOrder rows plus the selected promo, taking the pickup
     * percent off items marked as discounted. The percent is 0 when the configuration, checkout
     * settings, pickup settings or the percent itself is missing.
     */
    public final int calculateTotal() {
        AppConfig config = getPreferenceHelper().getConfiguration();
        AppConfig.CheckoutSettings checkoutSettings;
        AppConfig.ConfigDelivery checkoutConfig;
        final Integer discountPercent;
        if (config != null && (checkoutSettings = config.getCheckoutSettings()) != null
                && (checkoutConfig = checkoutSettings.getPickup()) != null) {
            discountPercent = checkoutConfig.getPercent() != null ? checkoutConfig.getPercent() : 0;
        } else {
            discountPercent = 0;
        }

        Iterable newOrderItems = (Iterable) RealmExtensionsKt.query((RealmModel) new Positions(), (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                RealmQuery<Positions> receiver = (RealmQuery<Positions>) o;
                receiver.equalTo("newOrder", Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
        });
        // A Ref holder lets the anonymous callback below add the promo into the same running sum.
        final kotlin.jvm.internal.Ref.IntRef totals = new kotlin.jvm.internal.Ref.IntRef();
        totals.element = 0;

        Iterator iterator = newOrderItems.iterator();
        while (iterator.hasNext()) {
            Positions item = (Positions) iterator.next();
            // For a discounted item priced 250 with quantity 3 and a 10 percent setting, this adds
            // 750 - 750*10/100 = 675; an undiscounted item adds the plain 750.
            totals.element += (item.isDiscount() ?
                    item.getPrice() * item.getQuantity() - item.getPrice() * item.getQuantity() * discountPercent / 100 :
                    item.getPrice() * item.getQuantity());
        }

        // The selected promo lives in preferences rather than among the newOrder rows, so it is
        // added separately under the same discount rule.
        ExtensionsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                Positions it = (Positions) o;
                totals.element += (it.isDiscount() ?
                        it.getPrice() * it.getQuantity() - it.getPrice() * it.getQuantity() * discountPercent / 100 :
                        it.getPrice() * it.getQuantity());
                return Unit.INSTANCE;
            }
        });
        return totals.element;
    }

    /**
     * Writes the value into the stored order request and saves the order back through setOrder;
     * with no stored order, setOrder is called with null.
     */
    public final void updateDeliveryDays(int days) {
        OrderEnvelope order = getPreferenceHelper().getCurrentOrder();
        if (order != null) {
            OrderRequest orderRequest = order.getOrderRequest();
            if (orderRequest != null) {
                orderRequest.setPersons(days);
            }
        }
        getPreferenceHelper().setOrder(order);
    }

    /**
     * Refreshes the user from the repository only when an API token is stored; an empty token
     * returns without a request. Of the response, only an error message reaches the view here.
     */
    public final void loadUserInfo() {
        Disposable subscription;
        if (((CharSequence) getPreferenceHelper().getApiToken()).length() == 0) {
            return;
        }
        AppRepository dataManager = getDataManager();
        Consumer onSuccess = new Consumer<UserProfile>() {
            public final void accept(UserProfile userProfile) {
                if (userProfile.getError() != null) {
                    CheckoutPresenter.this.getViewState().showSnackbar(userProfile.getError());
                }
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                e.printStackTrace();
            }
        };
        subscription = dataManager.getUser().compose(SchedulersTransformer.getTransformer()).subscribe(onSuccess, onError);
        addDisposable(subscription);
    }
}
