package org.zenvinex.core.navigator;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.zenvinex.core.NavigationException;
import org.zenvinex.core.contract.Navigation;

/**
 * Moves through the fragment back stack of the activity it was made for.
 */
public class ActivityNavigator implements Navigation.Targets.ActivityTarget {
    private final Context context;

    public ActivityNavigator(Context context) {
        this.context = context;
    }

    /**
     * True while the manager's back stack has an entry to go back from.
     */
    @Override
    public boolean canNavigate(FragmentManager manager) {
        return manager != null && manager.getBackStackEntryCount() > 0;
    }

    /**
     * True when the back stack holds an entry named target, which goTo can then return to.
     */
    @Override
    public boolean tryNavigate(String target, int requestCode, FragmentManager manager) {
        return manager != null && indexOf(manager, target) >= 0;
    }

    /**
     * Name of the top back-stack entry, null when the back stack is empty.
     */
    @Override
    public String getTargetName() {
        FragmentManager manager = manager();
        int count = manager.getBackStackEntryCount();
        return count == 0 ? null : manager.getBackStackEntryAt(count - 1).getName();
    }

    @Override
    public void goBack() throws NavigationException {
        FragmentManager manager = manager();
        if (manager.getBackStackEntryCount() == 0) {
            throw new NavigationException("Nothing to go back to");
        }
        manager.popBackStack();
    }

    /**
     * Returns to the back-stack entry named targetName, which stays on top.
     */
    @Override
    public void goTo(String targetName) throws NavigationException {
        FragmentManager manager = manager();
        if (indexOf(manager, targetName) < 0) {
            throw new NavigationException("No back-stack entry named " + targetName);
        }
        manager.popBackStack(targetName, 0);
    }

    private FragmentManager manager() {
        if (!(context instanceof FragmentActivity)) {
            throw new NavigationException("Navigation needs a FragmentActivity, got " + context);
        }
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    private static int indexOf(FragmentManager manager, String name) {
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name != null && name.equals(manager.getBackStackEntryAt(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
