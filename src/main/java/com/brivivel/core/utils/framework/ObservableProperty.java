/*
 * Holds one value, which may start as null, and on each set passes both the new and the previous
 * value to every registered observer.
 */
package com.brivivel.core.utils.framework;

public class ObservableProperty<T> extends BaseObservableProperty<ObservableProperty.Observer<T>, T> {

    public interface Observer<T> {
        void update(ObservableProperty<T> observableProperty, T newValue, T oldValue);
    }

    private T value;

    public ObservableProperty(T value){
        this.value = value;
    }
    public ObservableProperty(){
        this.value = null;
    }

    public void set(T newValue){
        // The old value must be read before it is overwritten; observers get it as their third
        // argument.
        T oldValue = this.value;
        this.value = newValue;
        setChanged();
        notifyObservers(oldValue, newValue);
    }

    @Override
    protected void callObserverUpdateMethod(Observer<T> observer, T newValue, T oldValue) {
        observer.update(this, newValue, oldValue);
    }


    public T get() {
        return value;
    }

}
