package com.talvonix.base.ui.catalog.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.Results;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import com.talvonix.base.ui.custom_views.LabelFilterDialog;
import com.talvonix.base.ui.splash.SplashActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu catalog, horizontal form (HorizontalCatalogFragment), against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalCatalogTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private SplashActivity host;
    private HorizontalCatalogFragment fragment;

    @Before
    public void firstRunChoosesCityAndDelivery() {
        app.server.state().config().getAsJsonObject("common_settings").addProperty("menu_type", "horizontal");
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppConfig config = app.prefs().getConfiguration();
        app.prefs().saveCurrentCity(config.getCities().get(0));
        app.prefs().savePickup("false");
        // the main screen's refreshBucket (OrderPresenter) stores the balance row the catalog keeps up to date
        RealmExtensionsKt.save(new BucketBalance(0));
    }

    /** Shows the catalog the way the main screen adds it (HorizontalCatalogFragment.create()). */
    private void open() {
        host = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRule.nextActivity(host);
        fragment = HorizontalCatalogFragment.Companion.create();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private TabLayout tabs() {
        return fragment.getView().findViewById(R.id.tabs);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.recycle_catalog_items);
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            titles.add(((TextView) tabs().getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    @Test
    public void sectionsOfTheServersMenuAreTabs() {
        open();
        AppTestRule.waitFor("the tabs", () -> tabs().getTabCount() > 0);
        assertEquals(java.util.Arrays.asList("Pizza", "Drinks"), tabTitles());
        layout();
        assertNotNull(find(list(), "Margherita"));
        assertNotNull(find(list(), "Pizza"));
    }

    @Test
    public void addPlusPlusMinusKeepsQuantityAndTotalAndSavesThem() {
        open();
        AppTestRule.waitFor("the list", () -> adapter().getData().size() > 0);
        int[] total = {0};
        fragment.getRxEventBus().observe(Results.StatusFlag.class)
                .subscribe(flag -> total[0] += flag.isEnabled() ? flag.getCode() : -flag.getCode());
        layout();
        View row = row("Margherita");
        click(row.findViewById(R.id.btn_full_price));
        click(row("Margherita").findViewById(R.id.image_plus));
        click(row("Margherita").findViewById(R.id.image_plus));
        click(row("Margherita").findViewById(R.id.image_minus));

        assertEquals("2", ((TextView) row("Margherita").findViewById(R.id.text_multi)).getText().toString());
        assertEquals(2 * 450, total[0]);
        Positions saved = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", 101L);
            return Unit.INSTANCE;
        });
        assertEquals(2, saved.getQuantity());
        assertTrue(saved.isNewOrder());

        // shown again (the cached menu): the quantity is kept and the bucket balance follows it
        host.finish();
        open();
        AppTestRule.waitFor("the list", () -> adapter().getData().size() > 0);
        layout();
        assertEquals("2", ((TextView) row("Margherita").findViewById(R.id.text_multi)).getText().toString());
        assertEquals(2 * 450, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());
    }

    @Test
    public void aModifierIsAddedByItsSmallestMultiplier() {
        // the small coffee comes in lots of 2 or 1: each step is the smaller lot
        JsonObject smallCoffee = app.server.state().data("catalog").getAsJsonObject().getAsJsonArray("sections").get(1).getAsJsonObject()
                .getAsJsonArray("positions").get(1).getAsJsonObject().getAsJsonArray("modifications").get(0).getAsJsonObject();
        JsonArray lots = new JsonArray();
        lots.add(2);
        lots.add(1);
        smallCoffee.add("multipliers", lots);
        open();
        AppTestRule.waitFor("the list", () -> adapter().getData().size() > 0);
        int[] total = {0};
        fragment.getRxEventBus().observe(Results.StatusFlag.class)
                .subscribe(flag -> total[0] += flag.isEnabled() ? flag.getCode() : -flag.getCode());

        click(row(row("Coffee"), "(0.2 l)").findViewById(R.id.btn_full_price));
        click(row(row("Coffee"), "(0.2 l)").findViewById(R.id.image_plus));

        assertEquals("2", ((TextView) row(row("Coffee"), "(0.2 l)").findViewById(R.id.text_multi)).getText().toString());
        assertEquals(2 * 120, total[0]);
        Positions saved = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", 2021L);
            return Unit.INSTANCE;
        });
        assertEquals(2, saved.getQuantity());
        assertTrue(saved.isNewOrder());
    }

    @Test
    public void choosingALabelLeavesOnlyItsPositions() {
        open();
        AppTestRule.waitFor("the list", () -> adapter().getData().size() > 0);
        // what the main screen's filter icon does (MainActivity: image_filter)
        LabelFilterDialog dialog = new LabelFilterDialog(host);
        dialog.setLabels(app.prefs().getLabels());
        dialog.setOnLabelSelected(label -> {
            fragment.getRxEventBus().post(new Results.LabelsHolder(label));
            return Unit.INSTANCE;
        });
        dialog.setColorScheme(app.prefs().getConfiguration().getCommonSettings().getColors().getFilter());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // a tap on the label text lands on its row
        ((View) find(dialog.getWindow().getDecorView(), "Spicy").getParent()).performClick();

        AppTestRule.waitFor("the label's tab", () -> tabTitles().equals(Collections.singletonList("Spicy")));
        layout();
        assertNotNull(find(list(), "Pepperoni"));
        assertNull(find(list(), "Margherita"));
        assertNull(find(list(), "Lemonade"));
    }

    @Test
    public void aFailedCatalogRequestShowsTheError() {
        app.server.register("GET", "/mobile_api/v2/catalog", (call, state) -> new MockResponse().setResponseCode(500));
        open();
        AppTestRule.waitFor("the error", () -> find(host.getWindow().getDecorView(), "500 Server Error") != null);
        assertNotNull(find(list(), host.getString(R.string.empty_data)));
        assertEquals(0, tabs().getTabCount());
    }

    private PositionDelegate adapter() {
        return (PositionDelegate) list().getAdapter();
    }

    /** The laid-out row showing this position's name. */
    private View row(String name) {
        layout();
        return row(list(), name);
    }

    /** The row of the list (or of the modifier list in this row) that shows this text. */
    private static View row(View parent, String text) {
        RecyclerView list = parent instanceof RecyclerView ? (RecyclerView) parent : parent.findViewById(R.id.recycle_modificators);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout() {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
