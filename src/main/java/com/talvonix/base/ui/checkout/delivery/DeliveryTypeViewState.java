/*
 * View state for the delivery screen; with no view methods to override, it defines no commands.
 */
package com.talvonix.base.ui.checkout.delivery;

public class DeliveryTypeViewState extends com.talvonix.base.ui.common.MoxyViewState<DeliveryTypeView>
        implements DeliveryTypeView {}
