package org.zenvinex.core.contract;

/**
 * nextWithTag() and reset() return F to keep chaining; next() and previous() return
 * FragmentTarget, which only finishes.
 */
public interface Chainable<F extends Chainable> {

    /**
     * Add next Fragment
     */
    Navigation.Targets.FragmentTarget next();

    /**
     * Add next Fragment with specific tag
     *
     * @param tag Unique tag describing Fragment
     */
    F nextWithTag(String tag);

    /**
     * Return to previously visited Fragment.
     */
    Navigation.Targets.FragmentTarget previous();

    /**
     * Reset the navigation chain.
     */
    F reset();

}
