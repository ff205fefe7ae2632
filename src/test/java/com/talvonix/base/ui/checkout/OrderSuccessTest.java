/*
 * Builds CheckoutActivity straight from an intent holding the open-success-screen extra with order
 * 1101, after storing settings first. The test checks that the container holds
 * OrderSuccessFragment showing "Order No. 1101", and that its back-to-catalog button finishes the
 * activity.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.find;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After an online payment the main screen reopens checkout with the order's number: the success screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class OrderSuccessTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void openedWithAnOrderItShowsTheSuccessScreen() {
        storeConfig(app, new JsonArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra(CheckoutActivity.getOpenSuccessScreenKey(), 1101);
        // setup runs the activity's lifecycle up to resumed, and idle then runs any pending
        // fragment transactions before the container is checked.
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container) instanceof OrderSuccessFragment);
        assertNotNull(find(activity.getWindow().getDecorView(), "Order No. 1101"));

        // The back-to-catalog button finishes checkout outright instead of returning to the cart.
        activity.findViewById(R.id.btn_back_to_catalog).performClick();
        assertTrue(activity.isFinishing());
    }
}
