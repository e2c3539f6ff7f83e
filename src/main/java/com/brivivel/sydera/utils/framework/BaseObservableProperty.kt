/*
 * Base for observable values, where observers register with options and subclasses mark the value
 * changed, then notify. notifyObservers delivers the old and new values to a snapshot of the
 * observers and consumes the change flag, so one setChanged produces at most one round of
 * callbacks. Registration and removal report the observer list to observersObserver when one is
 * present. Subclasses supply get for the current value and callObserverUpdateMethod for the
 * callback itself.
 */
package com.brivivel.sydera.utils.framework

@Suppress("UNCHECKED_CAST")
abstract class BaseObservableProperty<O, T> {
    enum class Option {
        InitialValue,
        OnUiThread,
    }

    interface ObserversObserver<O> {
        fun onObserversChanged(observers: List<O>?)
    }

    private var observersObserver: ObserversObserver<O>? = null

    protected var observers: ArrayList<O> = ArrayList()

    protected var observersOptions: HashMap<O, Array<out Option>> = hashMapOf()

    private var changed = false

    /**
     * Duplicates are ignored and keep their first options. With InitialValue the observer is
     * called at once with a null old value and get() as the new value, even if it was already
     * registered.
     */
    fun addObserver(observer: O, vararg options: Option): O = observer.also {
        if (observer == null) {
            throw NullPointerException("observer == null")
        }
        synchronized(this) {
            if (!observers.contains(observer)) {
                observers.add(observer)
                observersOptions[observer] = options
            }
        }

        if (options.contains(Option.InitialValue)) {
            updateObserver(observer, null, get())
        }

        observersObserver?.onObserversChanged(observers)
    }

    protected fun clearChanged() {
        changed = false
    }

    fun deleteObserver(observer: O) {
        // Like addObserver, removal is synchronized.
        synchronized(this) {
            observers.remove(observer)
            observersOptions.remove(observer)
        }
        observersObserver?.onObserversChanged(observers)
    }

    protected abstract fun get(): T

    protected fun getChanged(): Boolean {
        return changed
    }

    fun hasChanged(): Boolean {
        return changed
    }

    protected fun notifyObservers(oldValue: T?, newValue: T?) {
        var arrLocal: ArrayList<O>? = null
        // The flag is checked and cleared and the list is copied under the lock, so callbacks run
        // outside the lock and observers added or removed during them do not affect this round.
        synchronized(this) {
            if (hasChanged()) {
                clearChanged()
                arrLocal = ArrayList(observers)
            }
        }
        arrLocal?.forEach { observer -> updateObserver(observer, oldValue, newValue) }
    }

    protected fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    protected fun setChanged() {
        changed = true
    }

    protected fun updateObserver(observer: O, oldValue: T?, newValue: T?) {
        val currentOptions =
            observersOptions[observer]
        if (currentOptions != null && currentOptions.contains(Option.OnUiThread)) {
            callObserverUpdateMethod(observer, newValue as T, oldValue as T)
        } else {
            callObserverUpdateMethod(observer, newValue as T, oldValue as T)
        }
    }

    protected abstract fun callObserverUpdateMethod(observer: O, newValue: T, oldValue: T)
}
