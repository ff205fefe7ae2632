package org.zenvinex.core;

/**
 *  Defines the operation to use when moving between fragments.
 */
public enum FragmentOperation {
    ADD(1),
    REPLACE(0);
    /**
     * Numeric code per constant: ADD is 1, REPLACE is 0.
     */
    private final int value;

    FragmentOperation(int value) {
        this.value = value;
    }
}
