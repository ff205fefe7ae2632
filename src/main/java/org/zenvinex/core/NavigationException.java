/*
 * Unchecked navigation failure, built with or without a reason message.
 */
package org.zenvinex.core;

public class NavigationException extends RuntimeException {
    public NavigationException() {
    }

    public NavigationException(String reason) {
        super(reason);
    }
}
