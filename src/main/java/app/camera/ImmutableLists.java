package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Static utility methods pertaining to collection type.
 */
public abstract class ImmutableLists {
    /**
     * Returns an unmodifiable {@link List} holding a copy of the given array's elements.
     * Null elements are rejected with a {@link NullPointerException}.
     */
    public static List copyOf(Object[] objects) {
        Object[] arrayOfElements = objects;

        // A null array fails here with NullPointerException. Because the elements are copied,
        // later changes to the array do not affect the result.
        ArrayList list = new ArrayList(arrayOfElements.length);

        int length = arrayOfElements.length;

        for(int index = 0; index < length; ++index) {
            Object e = arrayOfElements[index];
            // Stops at the first null element.
            Objects.requireNonNull(e);
            list.add(e);
        }

        return Collections.unmodifiableList(list);
    }
}
