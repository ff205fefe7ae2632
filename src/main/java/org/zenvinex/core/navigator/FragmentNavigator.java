/*
 * Turns one NavigationRequest into one support-library fragment transaction. The chain methods
 * only write the fragment, tag, operation and back-stack flag onto the shared request, and the
 * container id onto this navigator. Nothing reaches a FragmentManager until finish, which reads
 * all of them back, so addFragment has to run before finish. The tag set here is both the
 * fragment's tag and the back-stack entry name that ActivityNavigator.tryNavigate and goTo look
 * up.
 */
package org.zenvinex.core.navigator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import org.zenvinex.core.FragmentOperation;
import org.zenvinex.core.NavigationException;
import org.zenvinex.core.NavigationRequest;
import org.zenvinex.core.contract.Navigation;

/**
 * Builds one fragment transaction step by step: addFragment, then optional nextWithTag and
 * reset, then next (with a back-stack entry) or previous (without one), then finish commits it.
 */
public class FragmentNavigator implements Navigation.Targets.DialogTarget,
        Navigation.Targets.ChainedTarget, Navigation.Targets.FragmentTarget {
    private final Context context;
    private final NavigationRequest request;
    /**
     * Zero until addFragment sets it; finish passes it as the container view id.
     */
    private int containerId;

    public FragmentNavigator(Context context, NavigationRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public Navigation.Targets.ChainedTarget addFragment(Fragment fragment, int containerId) {
        request.setFragment(fragment);
        this.containerId = containerId;
        return this;
    }

    @Override
    public Navigation.Targets.ChainedTarget addFragment(Fragment fragment, Bundle extras, int containerId) {
        // Overwrites any arguments the fragment already had, then records it through the
        // two-argument form.
        fragment.setArguments(extras);
        return addFragment(fragment, containerId);
    }

    @Override
    public Navigation.Targets.FragmentTarget next() {
        request.setAddToBackStack(true);
        return this;
    }

    @Override
    public Navigation.Targets.ChainedTarget nextWithTag(String tag) {
        request.setTag(tag);
        return this;
    }

    @Override
    public Navigation.Targets.FragmentTarget previous() {
        request.setAddToBackStack(false);
        return this;
    }

    /**
     * Back to the plain step: the fragment replaces the container's content, with no back-stack
     * entry unless next() follows. The fragment and tag stay.
     */
    @Override
    public Navigation.Targets.ChainedTarget reset() {
        request.setOperation(FragmentOperation.REPLACE);
        request.setAddToBackStack(false);
        return this;
    }

    @Override
    public void finish() {
        FragmentManager manager = request.getManager();
        // A manager already on the request wins; only without one does the context have to be a
        // FragmentActivity.
        if (manager == null) {
            if (!(context instanceof FragmentActivity)) {
                throw new NavigationException("Navigation needs a FragmentActivity, got " + context);
            }
            manager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        String tag = request.getTag();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only ADD keeps what the container already shows; REPLACE, which reset sets, and any
        // other value replace it.
        if (request.getOperation() == FragmentOperation.ADD) {
            transaction.add(containerId, request.getFragment(), tag);
        } else {
            transaction.replace(containerId, request.getFragment(), tag);
        }
        if (request.isAddToBackStack()) {
            // A null tag gives a nameless entry that goBack can pop but ActivityNavigator's
            // indexOf never matches.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
