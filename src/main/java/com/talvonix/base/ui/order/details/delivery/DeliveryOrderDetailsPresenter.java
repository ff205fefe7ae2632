/*
 * Presenter for the delivery order details screen, driven by two polls from the data manager.
 * loadPickupOrder maps each active-orders list to the order with the wanted id and either shows it
 * or opens feedback. loadCourierPosition starts at most one live courier-coordinate poll and turns
 * each reading into a position update, a snackbar or nothing. onDestroy disposes whichever
 * subscriptions were started.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeliveryOrderDetailsPresenter extends BasePresenter<DeliveryOrderDetailsView> {
    private io.reactivex.disposables.Disposable orderSubscription;
    private io.reactivex.disposables.Disposable pickupOrderSubscription;
    /**
     * A live value here blocks new courier polls; after an error it is disposed, so the next
     * loadCourierPosition call may start over.
     */
    private io.reactivex.disposables.Disposable courierPositionSubscription;


    /**
     * Every call subscribes anew and overwrites pickupOrderSubscription with the new disposable.
     */
    public final void loadPickupOrder(final int orderId) {
        pickupOrderSubscription = getDataManager().pollActiveOrders()
                .map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
                    // Picks the first order with the requested id, or an empty order when none matches
                    @Override
                    public Object apply(Object o) {
                        List<OrderStatus> it = (List<OrderStatus>) o;
                        // Collects every entry with orderId; for example, ids [3, 7, 3] with
                        // orderId 3 give two matches, and the earlier one is kept.
                        Collection<OrderStatus> matching = new ArrayList<>();
                        for (OrderStatus orderStatus : it) {
                            if (orderStatus.getId() == orderId) {
                                matching.add(orderStatus);
                            }
                        }

                        List<OrderStatus> matchingList = (List<OrderStatus>) matching;
                        return matchingList.isEmpty() ? new OrderStatus()
                                : (OrderStatus) kotlin.collections.CollectionsKt.first(matchingList);
                    }
                })
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<OrderStatus>() {
                    @Override
                    public final void accept(OrderStatus orderStatus) {
                        // Id 0 is read as no order: openFeedback is called instead of
                        // showPickupOrder.
                        if (orderStatus.getId() == 0) {
                            DeliveryOrderDetailsPresenter.this.getView().openFeedback();
                        } else {
                            DeliveryOrderDetailsPresenter.this.getView().showPickupOrder(orderStatus);
                        }
                    }
                }, (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // An error ends this stream, so later order lists are not received until
                        // loadPickupOrder subscribes again.
                        DeliveryOrderDetailsPresenter.this.getView().showSnackbar(it.getMessage());
                        it.printStackTrace();
                    }
                });
    }

    public final void loadCourierPosition(int orderId) {
        // Called on every tick of the order poll: one courier poll is enough for the screen.
        if (courierPositionSubscription != null && !courierPositionSubscription.isDisposed()) {
            // While a poll is live, a call with a different orderId is ignored as well.
            return;
        }
        // pollCourierCoordinates gets orderId once, and the poll keeps that id for its whole life.
        courierPositionSubscription = getDataManager().pollCourierCoordinates(orderId)
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<CourierCoordinates>() {
                    @Override
                    public final void accept(CourierCoordinates coordinates) {
                        // A non-null error is shown in a snackbar and no position is sent.
                        if (coordinates.getError() == null) {
                            String lat = coordinates.getLat();
                            Boolean latEmpty;
                            if (lat != null) {
                                // A null lat leaves latEmpty null and goes straight to the throw
                                // below.
                                latEmpty = lat.length() == 0;
                            } else {
                                latEmpty = null;
                            }

                            if (latEmpty == null) {
                                // throwNpe throws a NullPointerException; RxJava passes an
                                // exception thrown here to the error consumer below, which sends
                                // 0, 0 and ends the poll.
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }

                            // An empty lat with a non-empty lng, or the reverse, is skipped
                            // without a position update.
                            if (latEmpty) {
                                String lng = coordinates.getLng();
                                Boolean lngEmpty;
                                if (lng != null) {
                                    lngEmpty = lng.length() == 0;
                                } else {
                                    lngEmpty = null;
                                }

                                if (lngEmpty == null) {
                                    kotlin.jvm.internal.Intrinsics.throwNpe();
                                }

                                // Both empty, lat "" and lng "", gives the fallback position 0.0,
                                // 0.0.
                                if (lngEmpty) {
                                    DeliveryOrderDetailsPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
                                }
                                return;
                            }

                            DeliveryOrderDetailsView view = DeliveryOrderDetailsPresenter.this.getView();
                            String latValue = coordinates.getLat();
                            Double latitude;
                            if (latValue != null) {
                                // A non-numeric lat makes parseDouble throw NumberFormatException,
                                // which takes the same error path to 0, 0.
                                latitude = Double.parseDouble(latValue);
                            } else {
                                latitude = null;
                            }

                            if (latitude == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }

                            double latitudeValue = latitude.doubleValue();
                            String lngValue = coordinates.getLng();
                            // Lat present but lng empty, for example "55.7" and "", returns with
                            // no update.
                            if (lngValue != null && lngValue.length() == 0) {
                                return;
                            }
                            Double longitude = null;
                            if (lngValue != null) {
                                longitude = Double.parseDouble(lngValue);
                            }

                            // A null lng reaches this throw and so the error path.
                            if (longitude == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }

                            // Example: lat "55.75" and lng "37.61" give
                            // updateCourierPosition(55.75, 37.61).
                            view.updateCourierPosition(latitudeValue, longitude.doubleValue());
                        } else {
                            DeliveryOrderDetailsPresenter.this.getView().showSnackbar(coordinates.getError());
                        }
                    }
                }, (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Failures send 0, 0 instead of a message, and the subscription ends here.
                        DeliveryOrderDetailsPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Polls are stopped before the base class's onDestroy runs, so none of their callbacks
        // fire after it.
        io.reactivex.disposables.Disposable subscription = orderSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = pickupOrderSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = courierPositionSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        super.onDestroy();
    }

}
