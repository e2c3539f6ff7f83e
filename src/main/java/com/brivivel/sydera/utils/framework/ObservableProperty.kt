package com.brivivel.sydera.utils.framework

class ObservableProperty<T>(var value: T) : BaseObservableProperty<ObservableProperty.Observer<T>, T>() {

    public override fun get() = value

    fun set(value: T) {
        val oldValue = this.value
        this.value = value
        setChanged()
        // The previous value is captured before assignment so observers receive it as oldValue.
        notifyObservers(oldValue, value)
    }

    override fun callObserverUpdateMethod(observer: Observer<T>, newValue: T, oldValue: T) {
        observer.update(this, newValue, oldValue)
    }

    fun interface Observer<T> {
        fun update(property: ObservableProperty<T>?, value: T?, oldValue: T?)
    }
}
