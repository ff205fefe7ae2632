// Stand-in for Google Maps (com.google.android.gms:play-services-maps needs Google Play services on a device): only the members this app calls.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A (platform) fragment holding one {@link GoogleMap}; its view is a plain empty frame.
 * {@link #getMapAsync} hands that map to the callback on the main thread, after the call returns.
 */
public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
