package org.zenvinex.core.contract;

/**
 * Client interface for the last step of navigation.
 *
 * @param <N> Finishable type
 */
public interface Finishable<N extends Finishable> {
    /**
     * Called when navigation is complete.
     */
    void finish();

}
