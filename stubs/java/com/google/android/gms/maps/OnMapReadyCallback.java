// Stand-in for Google Maps (com.google.android.gms:play-services-maps needs Google Play services on a device): only the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
