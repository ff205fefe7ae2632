// Stand-in for Smuggler's runtime (io.mironov.smuggler): not served by the registry; only what this
// app uses. The library's compiler plugin writes the Parcelable members; here the classes have them.
package io.mironov.smuggler;

import android.os.Parcelable;

/** A class whose Parcelable members the library writes. */
public interface AutoParcelable extends Parcelable {
}
