/*
 * One shared instance with no fields, reachable only through get(), since the constructor is
 * private.
 */
package com.brivivel.sydera.utils.reactive;

public final class GenericEvent {
    private static final GenericEvent instance = new GenericEvent();
    public static GenericEvent get() { return instance; }
    private GenericEvent() {}
}
