/*
 * Drives AppRepository over Retrofit against a MockWebServer whose single catalog body the test
 * swaps between calls, and reads the cart straight from the Realm store. Each test loads a first
 * catalog and changes stored state as a screen would. It then serves a second catalog with another
 * hash and checks what the second getCatalog returns and leaves stored.
 */
package com.talvonix.base.data.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.realm.Realm;

import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart lives in the stored catalog: positions flagged newOrder with a quantity. A catalog with
 * a new hash must carry that state over onto the fresh positions (AppRepository.getCatalog), and
 * clearCart must empty it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogRefreshKeepsCartTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because MockWebServer's dispatcher reads it on its own thread while the test thread
     * reassigns it between getCatalog calls.
     */
    private volatile String catalog;
    private AppRepository repository;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the city-1 catalog path is answered, matching the one city saved in setUp;
                // any other request gets 404.
                return request.getPath().startsWith("/mobile_api/v2/catalog?city_id=1")
                        ? new MockResponse().setBody(catalog) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        ApiService api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before the repository or the queries below touch the store.
        Realm.init(context);
        Gson gson = new Gson();
        PreferenceStore prefs = new PreferenceStore(context, gson);
        // A config with pickup off and one delivery city, id 1, saved and made current so the
        // catalog request can carry city_id=1.
        AppConfig config = gson.fromJson("{\"common_settings\":{\"pickup_module_enabled\":false},"
                + "\"cities\":[{\"id\":1,\"name\":\"Town\",\"is_delivery\":true}]}", AppConfig.class);
        prefs.saveConfiguration(config);
        prefs.saveCurrentCity(config.getCities().get(0));
        repository = new AppRepository(api, prefs, new RxBus());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String catalog(String hash, String positions) {
        // One section, id 1, holding the given comma-joined position objects, plus empty labels,
        // promo sections and gifts; hash h1 with one Margherita object gives a one-position menu.
        return "{\"hash\":\"" + hash + "\",\"sections\":[{\"id\":1,\"name\":\"Pizza\",\"positions\":[" + positions + "]}],"
                + "\"labels\":[],\"promo_sections\":[],\"gift_positions\":[]}";
    }

    private static List<Positions> cart() {
        // The stored Positions selected by MarkNewOrder, read fresh from Realm on each call.
        return RealmExtensionsKt.query(new Positions(), MarkNewOrder.INSTANCE);
    }

    @Test
    public void refreshedCatalogKeepsCartAndClearCartEmptiesIt() {
        catalog = catalog("h1", "{\"id\":10,\"name\":\"Margherita\",\"price\":300}");
        // blockingFirst waits for the first emission, so position 10 is stored before it is
        // queried below.
        repository.getCatalog().blockingFirst();

        // What the catalog screen does on "add": the stored position gets a quantity and the flag.
        Positions stored = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", 10L);
            return Unit.INSTANCE;
        });
        stored.setQuantity(2);
        stored.setNewOrder(true);
        RealmExtensionsKt.save(stored);

        // Under hash h2, position 10's price goes from 300 to 350 and position 11 is new.
        catalog = catalog("h2", "{\"id\":10,\"name\":\"Margherita\",\"price\":350},{\"id\":11,\"name\":\"Diavola\",\"price\":400}");
        MenuPositionResponse fresh = repository.getCatalog().blockingFirst();

        List<Positions> shown = fresh.getSections().get(0).getPositions();
        assertEquals(2, shown.size());
        // Index 0 is Margherita, first in the JSON: its quantity 2 and flag carry over, while
        // Diavola at index 1 starts at 0.
        assertEquals(2, shown.get(0).getQuantity());
        assertTrue(shown.get(0).isNewOrder());
        assertEquals(0, shown.get(1).getQuantity());
        List<Positions> cart = cart();
        assertEquals(1, cart.size());
        assertEquals(10, cart.get(0).getId());
        // The cart entry holds the fresh price 350 with the old quantity 2.
        assertEquals(350, cart.get(0).getPrice());
        assertEquals(2, cart.get(0).getQuantity());

        repository.clearCart();

        assertTrue(cart().isEmpty());
        Positions cleared = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", 10L);
            return Unit.INSTANCE;
        });
        // clearCart leaves position 10 stored and only zeroes its quantity and flag.
        assertEquals(0, cleared.getQuantity());
        assertFalse(cleared.isNewOrder());
    }

    @Test
    public void aRefreshWithNullGiftPositionsDropsTheSelectedGift() {
        catalog = catalog("h1", "{\"id\":10,\"name\":\"Margherita\",\"price\":300}");
        repository.getCatalog().blockingFirst();
        // A second store object on the application context, used to set and read the selected
        // gift.
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication(), new Gson());
        prefs.saveSelectedGift(new Gson().fromJson("{\"id\":5,\"gift_id\":3,\"name\":\"Cola\"}", GiftPositions.class));

        // Same builder, but gift_positions becomes JSON null instead of an empty array.
        catalog = catalog("h2", "{\"id\":10,\"name\":\"Margherita\",\"price\":350}").replace("\"gift_positions\":[]", "\"gift_positions\":null");
        MenuPositionResponse fresh = repository.getCatalog().blockingFirst();

        assertEquals(350, fresh.getSections().get(0).getPositions().get(0).getPrice());
        // The price check shows the refresh went through; the gift chosen before it is gone.
        assertNull(prefs.getSelectedGift());
    }

}
