// Stand-in for Google Maps (com.google.android.gms:play-services-maps needs Google Play services on a device): only the members this app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
