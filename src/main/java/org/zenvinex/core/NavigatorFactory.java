/*
 * Builds navigators bound to the context the caller supplies. getInstance rejects a null context,
 * and each getter builds a new navigator from the unwrapped context. Fragment navigators also
 * receive a fresh NavigationRequest, which replaces the one stored in the request field.
 */
package org.zenvinex.core;

import android.content.Context;

import org.zenvinex.core.contract.Navigation;
import org.zenvinex.core.navigator.ActivityNavigator;
import org.zenvinex.core.navigator.FragmentNavigator;
import org.zenvinex.core.util.ContextUtils;

/**
 * Retrieves appropriate navigator based on client needs
 *
 */
public class NavigatorFactory {
    private Context context;
    private NavigationRequest request;

    private NavigatorFactory(Context context) {
        this.context = context;
    }

    public static NavigatorFactory getInstance(Context context) throws NavigationException {
        return createInstance(context);
    }

    public Navigation.Targets.ActivityTarget getActivityNavigator() {
        return new ActivityNavigator(ContextUtils.unwrapContext(context));
    }

    public Navigation.Targets.DialogTarget getFragmentNavigator() throws NavigationException {
        // A new request on every call keeps the settings of an earlier fragment navigation from
        // carrying over to this navigator.
        request = new NavigationRequest();
        return new FragmentNavigator
                (ContextUtils.unwrapContext(context), request);
    }

    private static NavigatorFactory createInstance(Context context) {
        // A null context fails here, when the factory is created, instead of later when a
        // navigator tries to unwrap it.
        if (context == null) {
            throw new NullPointerException("Can not pass null context in to retrieve Navigator instance");
        }
        return new NavigatorFactory(context);
    }
}
