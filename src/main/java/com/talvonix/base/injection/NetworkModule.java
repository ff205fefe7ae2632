/*
 * Each provide method builds one object of the stack from the ones passed in; NetworkModule caches
 * nothing, so how often each runs is up to the factories that call it.
 */
package com.talvonix.base.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.talvonix.base.ServerConfig;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.preferences.PreferenceStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network stack the component builds (see component/AppComponentImpl.initialize): Gson, the
 * logging and session interceptors, the OkHttpClient, Retrofit against ServerConfig's base URL and
 * the ApiService. Failed API calls are published through the ErrorPresenter.
 */
public class NetworkModule {

    public Gson provideGson() {
        return new Gson();
    }

    /**
     * BASIC logs each request and response line, with no headers or bodies.
     */
    public HttpLoggingInterceptor provideCache() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    /** Adds the session's api key (saved at login) to every request. */
    public Interceptor provideHttpClient(Context context, final PreferenceStore preferences) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String apiKey = preferences.getApiToken();
                // No token yet, e.g. before login: the request goes out unchanged.
                if (apiKey == null || apiKey.isEmpty()) {
                    return chain.proceed(request);
                }
                // The token is appended as a query parameter, e.g. orders?page=2 becomes
                // orders?page=2&apikey=<token>; an existing apikey parameter would be kept
                // alongside it.
                HttpUrl url = request.url().newBuilder().addQueryParameter("apikey", apiKey).build();
                Response response = chain.proceed(request.newBuilder().url(url).build());
                // The response reports the request without the key; since logging runs before this
                // interceptor (see provideOkHttpClient), its lines show URLs without the token.
                return response.newBuilder().request(request).build();
            }
        };
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging, Interceptor session) {
        return new OkHttpClient.Builder().addInterceptor(logging).addInterceptor(session).build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient client, ErrorPresenter errorPresenter) {
        // getBaseUrl throws IllegalStateException when no server is set, so building Retrofit
        // fails here; Retrofit also rejects a base URL whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.INSTANCE.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ErrorPublishingCallAdapterFactory(errorPresenter))
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
