/*
 * A Robolectric test of the cart's gift block. The test server's config gets chef_gift levels
 * "300" and "3000", and its catalog gets a Cake worth 3000. Then the catalog is saved into Realm
 * and the cart is filled to 1050. The test opens GiftActivity from the cart with that balance and
 * checks the banded rows, which select buttons can be clicked, and their colours. Picking a gift
 * stores it in prefs, and once the cart gets the result it shows the gift as its own row.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.row;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.gift.GiftActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Gifts: the cart's gift block opens GiftActivity with the cart's total; the gift picked comes back to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Measures with an unspecified height so every row is laid out, not only those that fit a
     * screen, and does this afresh on each call so a row can be found by its adapter position.
     */
    private static View giftRow(GiftActivity gifts, int position) {
        RecyclerView list = gifts.findViewById(R.id.recycle_gift_items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGiftPickedShowsInTheCartAndOneAboveTheCartsTotalCannotBePicked() {
        // Both server changes are made before storeConfig and the Realm save below.
        app.server.state().config().getAsJsonObject("delivery_settings").add("chef_gift",
                new JsonParser().parse("{\"enabled\": true, \"levels\": [\"300\", \"3000\"]}"));
        JsonObject catalog = app.server.state().data("catalog").getAsJsonObject();
        catalog.getAsJsonArray("gift_positions").add(new JsonParser().parse("{\"id\": 302, \"gift_id\": 2, \"description\": \"A cake\","
                + " \"image\": \"/images/cake.png\", \"value\": \"3000\", \"name\": \"Cake\", \"info\": \"1 kg\"}"));
        storeConfig(app, new JsonArray());
        Session.logIn(app, "{}");
        // the menu with its gifts, cached as the catalog caches it
        RealmExtensionsKt.save(new Gson().fromJson(catalog, MenuPositionResponse.class));
        addToCart(app, 101, 2, 450);
        addToCart(app, 201, 1, 150);
        CheckoutActivity cart = open();

        cart.findViewById(R.id.container_bonus_gift).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
        // The balance passed to the gift screen is the cart total: 2 × 450 + 150 = 1050.
        assertEquals(1050, request.intent.getIntExtra(GiftActivity.Companion.getBalanceKey(), 0));
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, request.intent).setup().get();
        idle();
        RecyclerView list = gifts.findViewById(R.id.recycle_gift_items);
        // a band per level, by number (as text "1000" sorts before "300"): its header, then its gifts
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Cake", text(giftRow(gifts, 3), R.id.text_name));
        assertFalse(giftRow(gifts, 3).findViewById(R.id.btn_select).isClickable());  // 3000 is above the cart's 1050
        assertEquals("Lemonade", text(giftRow(gifts, 1), R.id.text_name));
        assertTrue(giftRow(gifts, 1).findViewById(R.id.btn_select).isClickable());
        // each row its own button colour (the config's background_button and background_button_inactive)
        assertEquals(Color.parseColor("#C62828"), buttonColour(giftRow(gifts, 1)));
        assertEquals(Color.parseColor("#E0E0E0"), buttonColour(giftRow(gifts, 3)));

        // The select click stores gift 301 in prefs and finishes with RESULT_OK, as the next three
        // asserts show.
        giftRow(gifts, 1).findViewById(R.id.btn_select).performClick();
        assertTrue(gifts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());
        assertEquals(301, app.prefs().getSelectedGift().getId());

        // The result carries no data, so the cart picks up the gift from what the gift screen
        // stored.
        shadowOf(cart).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Lemonade", text(row(cart, 2), R.id.text_name));  // the gift's row, after the two positions
    }

    /**
     * Reads the select button's background as a GradientDrawable and takes its colour list's
     * default colour; any other background type would throw ClassCastException.
     */
    private static int buttonColour(View row) {
        return ((GradientDrawable) row.findViewById(R.id.btn_select).getBackground()).getColor().getDefaultColor();
    }
}
