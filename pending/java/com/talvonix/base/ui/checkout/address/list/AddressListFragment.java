// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/address/list/AddressListFragment.kt is left out of the build.
package com.talvonix.base.ui.checkout.address.list;

public class AddressListFragment extends android.support.v4.app.Fragment {
    public static final String resultKey = "RESULT_ADDRESS";
}
