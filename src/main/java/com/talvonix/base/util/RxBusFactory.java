/*
 * Gives the dependency graph an RxBus; each get() or provideBus() call builds a new bus, and
 * events pass only between users of the same instance.
 */
package com.talvonix.base.util;

import dagger.internal.Factory;

public final class RxBusFactory implements Factory<RxBus> {
    private static final RxBusFactory INSTANCE = new RxBusFactory();

    public static RxBusFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public RxBus get() {
        return provideBus();
    }

    public static RxBus provideBus() {
        return new RxBus();
    }
}
