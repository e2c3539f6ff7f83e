/*
 * Holds one possibly-null value; hasValue reports whether it is non-null.
 */
package com.brivivel.sydera.utils.reactive;

import lombok.Data;

@Data
public final class Optional<T> {
    private final T value;

    public boolean hasValue() {
        return value != null;
    }
}
