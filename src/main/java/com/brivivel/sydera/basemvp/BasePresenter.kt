/*
 * Holds the single view a presenter talks to and a CompositeDisposable for its subscriptions.
 * detachView drops the view and disposes every added subscription, while the container stays
 * usable for the next attach.
 */
package com.brivivel.sydera.basemvp

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BasePresenter<V: BaseView>{

    /**
     * This is null whenever no view is attached, so callers must check it before use.
     */
    protected var view: V? get() = attachedView as V?
                                  set(value) { attachedView = value }

    private var attachedView: BaseView? = null

    protected val disposable: CompositeDisposable = CompositeDisposable()

    open fun detachView() {
        attachedView = null
        disposable.clear()
    }

    open fun attachView(view: V) {
        this.attachedView = view
    }

    protected fun addDisposable(subscription: Disposable): Boolean = disposable.add(subscription)

    // Presenters still on RxJava 2 hand in its Disposable; clearing the holder disposes it too.
    protected fun addDisposable(subscription: io.reactivex.disposables.Disposable): Boolean =
        disposable.add(Disposable.fromAction(subscription::dispose))
}
