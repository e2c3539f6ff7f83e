/*
 * Holds one value and tells registered observers after each set. Observers get only the new value,
 * with no old value, through the base class's notify path.
 */
package com.brivivel.core.utils.framework;

/**
 * Extended observable property that sets the value to passed nonNull object
 */
public class ObservableNonNullProperty<T> extends BaseObservableProperty<ObservableNonNullProperty.Observer<T>, T> {

    public interface Observer<T>{
        void update(ObservableNonNullProperty<T> observableNonNullProperty, T newValue);
    }
    private T value;

    public ObservableNonNullProperty(T value){
        this.value = value;
    }

    /**
     * Stores the value first and then marks it changed, so notifyObservers sees the flag set and
     * calls every observer registered at that moment.
     */
    public void set(T newValue){
        this.value = newValue;
        setChanged();
        notifyObservers(value, newValue);
    }

    @Override
    protected void callObserverUpdateMethod(Observer<T> observer, T newValue, T oldValue) {
        observer.update(this, newValue);
    }


    @Override
    public T get() {
        return value;
    }

}
