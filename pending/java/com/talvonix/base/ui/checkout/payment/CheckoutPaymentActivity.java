// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/payment/CheckoutPaymentActivity.java is left out of the build.
package com.talvonix.base.ui.checkout.payment;

public class CheckoutPaymentActivity extends android.app.Activity {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public final String getResultPaymentKey() { return "RESULT_PAYMENT"; }

        public final String getAllSumKey() { return "all_sum"; }

        public final String getIsPickupKey() { return "is_pickup"; }
    }
}
