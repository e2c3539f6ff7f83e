/*
 * Exposes only a property's current value, which may be null.
 */
package com.sydera.utils.framework;

import android.support.annotation.Nullable;

public interface ReadOnlyObservableProperty<O, T> {

    @Nullable
    T get();

}
