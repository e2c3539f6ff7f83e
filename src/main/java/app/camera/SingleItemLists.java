package app.camera;

import java.util.List;

/**
 * Static factory methods for list types.
 */
public abstract class SingleItemLists {
    /**
     * Returns an immutable list containing one element.
     *
     * @param object the element that the list contains, must not be null
     * @return an immutable list containing one element
     */
    public static List of(Object object) {
        Object[] array = new Object[] {object};
        // A null element makes copyOf throw NullPointerException, so the list never holds null.
        return ImmutableLists.copyOf(array);
    }
}
