package org.zenvinex.core.contract;

import android.support.v4.app.FragmentManager;

import org.zenvinex.core.NavigationException;

/**
 * Interface for common navigation operations.
 *
 * @param <U> Instance of Navigable type
 */
public interface Navigable<U extends Navigable> {


    /**
     * Lets us tell if navigation can be completed with the given manager.
     *
     * @return true if able to navigate, false if not
     */
    boolean canNavigate(FragmentManager manager);

    /**
     * Attempts to navigate to a location specified by the target parameter
     *
     * @param target The activity or fragment action to navigate to
     * @return true if able to navigate, false if not
     */
    boolean tryNavigate(String target, int requestCode, FragmentManager manager);

    /**
     * Name of Target which is currently associated with Navigation
     *
     * @return Name of Target
     */
    String getTargetName();

    /**
     * Unlike tryNavigate, which reports failure as false, goBack and goTo throw; the unchecked
     * NavigationException does not force callers to catch it.
     */
    void goBack() throws NavigationException;

    void goTo(String targetName) throws NavigationException;
}
