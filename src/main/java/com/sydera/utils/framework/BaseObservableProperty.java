/*
 * Base for observable values. It holds a list of observers (type O) and the options each was
 * registered with, plus a changed flag. A subclass changes its value, calls setChanged, then
 * notifyObservers. notifyObservers runs only if the flag is set, clears it, and notifies a
 * snapshot of the observers. Each observer is notified on the calling thread or posted to the UI
 * thread, according to its options. A single ObserversObserver can listen for additions and
 * removals, for example to start or stop work while anyone is watching.
 */
package com.sydera.utils.framework;

import com.sydera.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;

public abstract class BaseObservableProperty<O,T> {

    /**
     * Only one listener is kept; calling setObserversObserver again replaces it.
     */
    private ObserversObserver<O> observer;

    public void setObserversObserver(ObserversObserver<O> observer){
        this.observer = observer;
    }

    /**
     * This class reads InitialValue, which delivers the current value on registration, and
     * OnUiThread, which posts deliveries to the UI thread.
     */
    public enum Option{
        InitialValue,
        OnUiThread,
        OnlyOnce
    }

    public interface ObserversObserver<O>{
        void onObserversChanged(List<O> observers);
    }

    protected boolean changed = false;

    public BaseObservableProperty(){
        super();
    }

    protected void clearChanged(){
        changed = false;
    }

    protected List<O> observers = new ArrayList<>();

    /**
     * Keyed by observer, so it relies on the observer's equals and hashCode, the same as the
     * list's contains and remove.
     */
    protected Map<O,Option[]> observerOptions = new HashMap<>();

    public int getObserverCount(){
        return observers.size();
    }

    protected abstract T get();

    /**
     * The listener receives the live observers list itself, not a copy.
     */
    public synchronized void removeObserver(O observer){
        observers.remove(observer);
        observerOptions.remove(observer);

        if (this.observer != null) this.observer.onObserversChanged(observers);
    }

    public synchronized void clearObservers(){
        // observerOptions is cleared here too, as in removeObserver.
        observers.clear();
        observerOptions.clear();
        if (this.observer != null) this.observer.onObserversChanged(observers);
    }

    public boolean hasChanged(){
        return changed;
    }

    protected void setChanged() {
        changed = true;
    }

    public O addObserver(O observer, Option... options){
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized(this) {
            // Adding an observer that is already registered keeps its original options, but the
            // InitialValue delivery and listener callback below still run.
            if(!observers.contains(observer)){
                observers.add(observer);
                observerOptions.put(observer, options);
            }
        }

        // The initial delivery passes null as the old value and runs outside the lock.
        if (options != null && CollectionUtils.contains(options, Option.InitialValue)){
            notifyObserver(observer, null, get());
        }

        if (this.observer != null)this.observer.onObserversChanged(observers);

        return observer;
    }

    /**
     * Observers are copied under the lock and notified after it is released, so an observer may
     * add or remove observers during its callback without affecting this round.
     */
    protected void notifyObservers(T oldValue, T newValue) {
        List<O> toNotify = null;
        synchronized (this) {
            // Only notify the observers if the property has changed.
            if (hasChanged()) {
                // Clearing the flag inside the same lock ensures one setChanged leads to at most
                // one round of notifications, even if two threads call notifyObservers.
                clearChanged();
                toNotify = new ArrayList<O>(observers.size());
                toNotify.addAll(observers);
            }
        }
        if (toNotify != null) {
            for (O observer : toNotify) {
                notifyObserver(observer, oldValue, newValue);
            }
        }
    }

    /**
     * The options are looked up at delivery time. An observer removed after the snapshot was taken
     * is still notified, with no options found, so it is notified on the calling thread.
     */
    protected void notifyObserver(final O observer, final T oldValue, final T newValue) {
        Option[] options;
        synchronized (this) {
            options = observerOptions.get(observer);
        }
        if (CollectionUtils.contains(options, Option.OnUiThread)){
            // Note the argument order: dispatchChange takes the new value before the old one.
            UiThreadExecutor.runTask("", () -> dispatchChange(observer, newValue, oldValue), 0L);
        } else {
            dispatchChange(observer, newValue, oldValue);
        }
    }

    protected abstract void dispatchChange(O observer, T newValue, T oldValue);

}
