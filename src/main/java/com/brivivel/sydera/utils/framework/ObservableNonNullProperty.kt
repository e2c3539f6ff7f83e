/*
 * Observable holder of a value; each set passes the property and the new value to every registered
 * observer.
 */
package com.brivivel.sydera.utils.framework

class ObservableNonNullProperty<T>(private var value: T) :
        BaseObservableProperty<ObservableNonNullProperty.Observer<T>, T>() {

    public override fun get() = value

    fun set(value: T) {
        this.value = value
        // setChanged must come before notifyObservers, which delivers nothing unless the flag is
        // set.
        setChanged()
        notifyObservers(this.value, value)
    }

    override fun callObserverUpdateMethod(observer: Observer<T>, newValue: T, oldValue: T) {
        observer.update(this, newValue)
    }

    interface Observer<T> {
        fun update(property: ObservableNonNullProperty<T>, value: T)
    }
}
