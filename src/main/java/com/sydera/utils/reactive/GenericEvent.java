/*
 * Shares one stateless instance through get(), usable as a payload-free event.
 */
package com.sydera.utils.reactive;

public final class GenericEvent {
    private static final GenericEvent instance = new GenericEvent();

    private GenericEvent() {
    }

    public static GenericEvent get() {
        return instance;
    }
}
