/*
 * Holds an empty nested permission class, with all compiler warnings suppressed.
 */
package com.sydera;

@SuppressWarnings("all")
public final class Manifest {

    public static final class permission {
    }
}
