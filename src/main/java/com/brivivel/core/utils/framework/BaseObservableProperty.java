package com.brivivel.core.utils.framework;

import com.brivivel.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A BaseObservableProperty object represents a property that can be observed by any number of observers.
 * Each observer can be registered with {@link Option options} that tell the observable
 * property how or when to call its update method.
 */
public abstract class BaseObservableProperty<O, T> {

	/**
	 * InitialValue pushes the current value on registration and OnUiThread is read in
	 * updateObserver; OnlyOnce is not checked anywhere in this class.
	 */
	public enum Option {InitialValue, OnUiThread, OnlyOnce}

	public interface ObserversObserver<O> {
        void onObserversChanged(List<O> observers);
    }

    protected boolean changed = false;
    protected List<O> observers = new ArrayList<>();
    /**
     * Options are keyed by observer, so the same observer cannot hold two option sets at once.
     */
    protected Map<O, Option[]> observersOptions = new HashMap<>();

    private ObserversObserver<O> observersObserver;

    /**
     * Adds an Observer object to the list of observers. If the options contain
     * {@link Option#InitialValue}, the observer is updated with the current value right away.
     */
    @SuppressWarnings("UnusedReturnValue")
    public O addObserver(O observer, Option... options) {
        // A null observer is rejected here, before the lock is taken.
        Objects.requireNonNull(observer, "observer == null");
        synchronized (this) {
            // Adding an observer twice is a no-op, and the options passed the second time are
            // dropped.
            if (!this.observers.contains(observer)) {
                this.observers.add(observer);
                observersOptions.put(observer, options);
            }
        }
        // The initial push runs outside the lock and even when the observer was already
        // registered, so a duplicate add still gets a callback, with a null old value.
        if (CollectionUtils.contains(options, Option.InitialValue)) {
            updateObserver(observer, null, get());
        }
        if (observersObserver != null) {
			// This hands over the live list rather than a copy, outside the lock, so the callee
			// sees later changes too.
			observersObserver.onObserversChanged(observers);
		}
        return observer;
    }

    /**
     * Deletes an Observer from the set of observers of this object.
     */
    public synchronized void deleteObserver(O observer) {
        observers.remove(observer);
		// Removing an observer that is not registered changes nothing, but the observers observer
		// is still told.
		observersOptions.remove(observer);
        if (observersObserver != null) {
			observersObserver.onObserversChanged(observers);
		}
    }

    /**
     * Clears the observer list so that this object no longer has any observers.
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized void deleteObservers() {
        // Both the list and the options of every observer are cleared.
        observers.clear();
        observersOptions.clear();
        if (observersObserver != null) {
			observersObserver.onObserversChanged(observers);
		}
    }

    /**
     * If {@code hasChanged} returns {@code true}, calls the {@code update}
     * method for every Observer in its observer list.
     * Then calls {@code clearChanged} to reset the changed flag.
     */
    protected void notifyObservers(T oldValue, T newValue) {
        // The observers are snapshotted under the lock and called after it is released, so an
        // observer may add or remove observers during its update without a
        // ConcurrentModificationException.
        List<O> list = null;
        synchronized (this) {
            if (hasChanged()) {
                // Clearing the flag inside the lock means only one of two racing notifications
                // sends updates.
                clearChanged();
                list = new ArrayList<>(observers.size());
                list.addAll(observers);
            }
        }
        if (list != null) {
            for (O observer : list) {
                updateObserver(observer, oldValue, newValue);
            }
        }
    }

    /**
     * Calls the update method on observer. Both branches call it on the current thread.
     */
    protected void updateObserver(O observer, T oldValue, T newValue){
        // Both branches make the same call on the calling thread, so OnUiThread has no effect at
        // present.
        if (CollectionUtils.contains(observersOptions.get(observer), Option.OnUiThread)) {

            callObserverUpdateMethod(observer, newValue, oldValue);

        } else {
            callObserverUpdateMethod(observer, newValue, oldValue);
        }
    }

    /**
     * The argument order is new value first, then old, unlike notifyObservers.
     */
    protected abstract void callObserverUpdateMethod(O observer, T newValue, T oldValue);


    /**
     * Returns the observed value of this object.
     * @return Observed value.
     */
    protected abstract T get();

    /**
     * Sets the changed flag for this object. {@code hasChanged} now returns
     * {@code true}.
     */
    protected void setChanged() {
        changed = true;
    }

    /**
     * Indicates that this object no longer has changed.
     */
    protected void clearChanged() {
        changed = false;
    }

    /**
     * Returns the changed flag for this object.
     * @return {@code true} when the changed flag for this object is set,
     * {@code false} otherwise.
     */
    public boolean hasChanged() {
        // This read is not synchronized, so another thread may briefly see a stale flag.
        return changed;
    }

    /**
     * Returns the number of observers registered to this object.
     * @return Number of observers.
     */
    public int countObservers() {
        // This read is not synchronized, unlike hasObserver.
        return observers.size();
    }

    public synchronized boolean hasObserver(O observer) {
        return observers.contains(observer);
    }


	/**
	 * @param observersObserver the observersObserver to set
	 */
	public void setObserversObserver(ObserversObserver<O> observersObserver) {
		this.observersObserver = observersObserver;
	}

}
