package com.talvonix.base.data.service;

import android.util.Log;

import com.google.gson.Gson;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.injection.NetworkModule;
import com.talvonix.base.util.RxBus;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public final class SuperdostavkaInstanceIDService extends FirebaseInstanceIdService {

    public static final Companion Companion = new Companion();
    private static String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is refreshed; logs the new token and hands it on.
     */
    @Override
    public void onTokenRefresh() {
        // The token is read from the shared instance at refresh time; any value obtained before
        // this refresh should be treated as stale.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        String token = instanceId.getToken();
        // Logged at debug level, so the full token appears in the log on every refresh.
        Log.d(TAG, "Refreshed token: " + token);
        this.sendRegistrationToServer(token);
    }

    private final void sendRegistrationToServer(String token) {
        // The service is not injected: it builds the app's network chain the way the component
        // does (NetworkModule) and sends the token as the login does (set_push_id).
        NetworkModule network = new NetworkModule();
        Gson gson = network.provideGson();
        PreferenceStore preferences = new PreferenceStore(getApplicationContext(), gson);
        okhttp3.OkHttpClient client = network.provideOkHttpClient(network.provideCache(), network.provideHttpClient(this, preferences));
        ApiService api = network.provideApiService(network.provideRetrofit(gson, client, new ErrorPresenter(new RxBus(), preferences)));
        io.reactivex.Observable<?> request = ApiService.ApiServiceDefaults.sendPushToken$default(api, token, null, 0, 6, null);
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(response -> { }, Throwable::printStackTrace);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
