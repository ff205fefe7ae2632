package org.zenvinex.core.contract;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Client interface for the 'add fragment' step of navigation.
 */
public interface FragmentStep<A extends Object, F extends Chainable> {
    /**
     * @param fragment    The Fragment to add.
     * @param containerId Which container in which to place this Fragment.
     */
    F addFragment(Fragment fragment, int containerId);

    /**
     * @param extras      Arguments to add to Fragment.
     */
    F addFragment(Fragment fragment, Bundle extras, int containerId);
}
