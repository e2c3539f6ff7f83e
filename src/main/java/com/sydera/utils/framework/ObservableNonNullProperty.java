/*
 * Observable property whose value is declared non-null. It is set through its constructor and set.
 * Observers implement its nested Observer interface and are notified through the base class
 * machinery.
 */
package com.sydera.utils.framework;

import android.support.annotation.NonNull;

/**
 * The base class is used as a raw type, so observers are accepted as Object, and dispatchChange
 * casts them back to Observer.
 */
public class ObservableNonNullProperty<T> extends BaseObservableProperty {

    public interface Observer<T> {

        void onChanged(ObservableNonNullProperty<T> observable, @NonNull T oldValue);
    }

    @Override
    protected void dispatchChange(Object observer, Object newValue, Object oldValue) {
        // The casts are unchecked; registering an observer that is not an
        // ObservableNonNullProperty.Observer fails here with ClassCastException at delivery time.
        deliverChange((ObservableNonNullProperty.Observer) observer, (T) newValue, (T) oldValue);
    }

    @NonNull
    private T value;

    public ObservableNonNullProperty(@NonNull T initialValue) {
        super();
        value = initialValue;
    }

    @Override
    @NonNull
    public T get(){
        return value;
    }

    /**
     * Every call marks the property changed and notifies, even when the new value equals the
     * current one.
     */
    public void set(@NonNull T val){
        value = val;
        setChanged();
        notifyObservers(value, val);
    }

    protected void deliverChange(Observer<T> observer, T oldValue, T newValue) {
        observer.onChanged(this, oldValue);
    }

}
