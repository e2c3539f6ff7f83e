package com.brivivel.sydera.utils.framework

class ObservableProperty<T>(var value: T) : BaseObservableProperty<ObservableProperty.Observer<T>, T>() {

    public override fun get() = value

    fun set(value: T) {
        this.value = value
        setChanged()
        // Because value was assigned first, observers receive the new value as oldValue too.
        notifyObservers(this.value, value)
    }

    override fun callObserverUpdateMethod(observer: Observer<T>, newValue: T, oldValue: T) {
        observer.update(this, newValue, oldValue)
    }

    fun interface Observer<T> {
        fun update(property: ObservableProperty<T>?, value: T?, oldValue: T?)
    }
}
