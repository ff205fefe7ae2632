/*
 * Tests the promotions screen opened from the main screen's drawer. openPromotions() starts in
 * delivery mode, taps the drawer row titled "Promotions" and waits until the promocode tab lists
 * the server's two codes. logIn() prepares a stored session by adding a user and session key to
 * ServerState and saving the same user and key in prefs, so it must run before the start. apply()
 * enters and submits a code, and total() reads the cart balance from the BucketBalance row in
 * Realm. The tests cover a valid code and its reset, an unknown code, the logged-out tab and the
 * actions tab.
 */
package com.talvonix.base.ui.promocodes;

import static com.talvonix.base.AppTestRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promos screen: the drawer's promotions item, its promocode and actions tabs. */
@RunWith(RobolectricTestRunner.class)
public class PromosTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private MainActivity main;

    /** The start with a city and the delivery mode stored, then the drawer's promotions item. */
    private void openPromotions() {
        // The rule starts the app with a city and delivery mode stored and returns the intent the
        // splash started for main.
        Intent next = app.startInDeliveryMode();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        // Drawer rows arrive asynchronously, so the test waits for more than one row before
        // searching them.
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() > 1);
        // The loop does not stop at the first match; every row titled "Promotions" is clicked.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if ("Promotions".equals(text(drawer.getChildAt(i), R.id.text_menu_title))) {
                drawer.getChildAt(i).performClick();
            }
        }
        // The promocode list exists only after the tab's fragment has been inflated.
        AppTestRule.waitFor("the promocodes tab", () -> main.findViewById(R.id.recycle_promo_positions) != null);
        RecyclerView promos = main.findViewById(R.id.recycle_promo_positions);
        AppTestRule.waitFor("the server's promocodes", () -> promos.getAdapter().getItemCount() == 2);
    }

    /** A user logged in earlier: the server's session and the app's stored user and key. */
    private void logIn() {
        // deepCopy keeps the server's "new_user" template unchanged by the id and phone added
        // below.
        JsonObject user = app.server.state().data("login").getAsJsonObject().getAsJsonObject("new_user").deepCopy();
        user.addProperty("id", app.server.state().nextId());
        user.addProperty("phone", "9990000000");
        app.server.state().users.put("9990000000", user);
        app.server.state().sessions.put("session-key", "9990000000");
        // Prefs hold the same user as the server, converted to UserProfile through Gson, together
        // with the matching session key.
        app.prefs().saveUser(new Gson().fromJson(user, UserProfile.class));
        app.prefs().saveApiToken("session-key");
    }

    private void apply(String code) {
        ((EditText) main.findViewById(R.id.edit_promocode_number)).setText(code);
        main.findViewById(R.id.btn_aplly).performClick();
    }

    private static int total() {
        // This expects a BucketBalance row to exist in Realm.
        return ((BucketBalance) RealmExtensionsKt.queryFirst(new BucketBalance())).getBalance();
    }

    @Test
    public void aValidCodePutsItsPositionIntoTheCartAndRaisesTheTotal() {
        logIn();
        openPromotions();
        String rub = main.getString(R.string.rub_currency);

        RecyclerView list = main.findViewById(R.id.recycle_promo_positions);
        // The current data list is kept by reference, so a reload can be detected when the adapter
        // holds a different list.
        java.util.List<?> shown = ((com.talvonix.base.ui.promocode.PromoPositionAdapter) list.getAdapter()).getData();
        apply("PIZZA199");
        // Applying PIZZA199 is expected to bring the cart total to 199.
        AppTestRule.waitFor("the promo in the cart", () -> total() == 199);
        // applying reloads the list (openBucketScreen): let that answer land before the reset below
        AppTestRule.waitFor("the reloaded list", () -> ((com.talvonix.base.ui.promocode.PromoPositionAdapter) list.getAdapter()).getData() != shown);
        // the store also holds the menu the main screen's catalog loaded at the start
        Positions inCart = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            // The query block is a Kotlin function, so it must return Unit.INSTANCE. Filtering by
            // id 901 is needed because the store also holds menu positions.
            query.equalTo("id", 901L);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(901, inCart.getId());
        assertEquals(1, inCart.getQuantity());
        assertEquals("PIZZA199", app.prefs().getSelectedPromo().getPromocode());
        // The main screen's checkout text is the total, a space and the currency string, e.g. "199
        // " followed by that string.
        AppTestRule.waitFor("the main screen's total", () -> ("199 " + rub).equals(text(main.getWindow().getDecorView(), R.id.text_checkout)));
        assertEquals("Pizza of the day for 199", text(main.getWindow().getDecorView(), R.id.text_selected_promo));

        // reset takes it off again
        main.findViewById(R.id.btn_reset).performClick();
        // After reset the total is back to 0, no promo is selected and the code field shows again.
        AppTestRule.waitFor("the total back", () -> total() == 0);
        assertNull(app.prefs().getSelectedPromo());
        assertEquals(View.VISIBLE, main.findViewById(R.id.til_promocode).getVisibility());
    }

    @Test
    public void anUnknownCodeShowsTheServersError() {
        logIn();
        openPromotions();

        apply("NOSUCHCODE");
        TextInputLayout field = main.findViewById(R.id.til_promocode);
        // The error arrives from the server asynchronously, so the test waits for the field's
        // error.
        AppTestRule.waitFor("the server's error", () -> field.getError() != null);

        // The field shows the server's unknown_code_error text as it is.
        assertEquals(app.server.state().data("promos").getAsJsonObject().get("unknown_code_error").getAsString(),
                field.getError().toString());
        assertEquals(0, total());
        assertNull(app.prefs().getSelectedPromo());
    }

    @Test
    public void loggedOutThePromocodeTabOffersLogin() {
        openPromotions();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_is_not_auth).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container_authorized).getVisibility());

        main.findViewById(R.id.btn_login).performClick();
        // Login is started for a result, so the promo tab can react when the user returns.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theActionsTabListsTheServersActions() {
        openPromotions();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestRule.waitFor("the actions", () -> main.findViewById(R.id.recycle_actions) != null
                && ((RecyclerView) main.findViewById(R.id.recycle_actions)).getChildCount() == 2);

        RecyclerView actions = main.findViewById(R.id.recycle_actions);
        assertEquals("Third pizza free", text(actions.getChildAt(0), R.id.text_action_name));
        assertEquals("Order three pizzas, pay for two.", text(actions.getChildAt(0), R.id.text_short_description));
        // The actions must come from a request to the server's actions path.
        assertTrue(app.server.log().stream().anyMatch(line -> line.startsWith("GET /mobile_api/actions")));
    }
}
