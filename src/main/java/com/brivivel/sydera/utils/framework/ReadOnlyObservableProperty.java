/*
 * Read-side view of an observable value: register or remove observers and read the current value.
 */
package com.brivivel.sydera.utils.framework;

public interface ReadOnlyObservableProperty<O, T> {

    public O addObserver(O observer, BaseObservableProperty.Option... options);

    public void deleteObserver(O observer);

    public T get();
}
