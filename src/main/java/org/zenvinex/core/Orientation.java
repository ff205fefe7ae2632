package org.zenvinex.core;

/**
 * Describes the direction of navigation
 */
public enum Orientation {

    /**
     * NavigationRequest.getOrientation() returns null until a value is assigned.
     */
    VERTICAL,
    HORIZONTAL
}
