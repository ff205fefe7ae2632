/*
 * Delivery screen contract with no methods of its own; the presenter never calls into the view.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.arellomobile.mvp.MvpView;

public interface DeliveryTypeView extends MvpView {}
