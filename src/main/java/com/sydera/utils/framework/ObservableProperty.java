package com.sydera.utils.framework;

/**
 * A nullable observable value whose observers receive both old and new values.
 */
public class ObservableProperty<T> extends BaseObservableProperty implements ReadOnlyObservableProperty<ObservableProperty.Observer<T>, T> {

    public interface Observer<T> {

        void onChanged(ObservableProperty<T> observable, T oldValue, T newValue);
    }

    @Override
    protected void dispatchChange(Object observer, Object newValue, Object oldValue) {
        // Arguments are swapped between dispatchChange's (new, old) and deliverChange's (old,
        // new).
        deliverChange((ObservableProperty.Observer) observer, (T) newValue, (T) oldValue);
    }

    private T value;

    public ObservableProperty(T initialValue) {
        super();
        value = initialValue;
    }

    /**
     * The value starts as null.
     */
    public ObservableProperty() {
        super();
    }

    @Override
    public T get(){
        return value;
    }

    public void set(T val){
        // Assigned before notifying, so observers see the new value in both arguments.
        value = val;
        setChanged();
        notifyObservers(value, val);
    }

    protected void deliverChange(Observer<T> observer, T oldValue, T newValue) {
        observer.onChanged(this, oldValue, newValue);
    }

}
