/*
 * Holds a single int id constant, assigned once in the static initializer.
 */
package app.camera.ids;

public abstract class ResourceIds {
    public static final int PRIMARY_ID;

    static {
        PRIMARY_ID = 2131364214;
    }
}
