package com.sydera.utils.framework;

/**
 * A nullable observable value whose observers receive both old and new values.
 */
public class ObservableProperty<T> extends BaseObservableProperty implements ReadOnlyObservableProperty<ObservableProperty.Observer<T>, T> {

    public interface Observer<T> {

        void onChanged(ObservableProperty<T> observable, T newValue, T oldValue);
    }

    @Override
    protected void dispatchChange(Object observer, Object newValue, Object oldValue) {
        // Observers receive the new value first, then the old one, in the order dispatchChange
        // gets them.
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
        // The previous value is kept so observers receive both the old and the new value.
        T oldValue = value;
        value = val;
        setChanged();
        notifyObservers(oldValue, val);
    }

    protected void deliverChange(Observer<T> observer, T newValue, T oldValue) {
        observer.onChanged(this, newValue, oldValue);
    }

}
