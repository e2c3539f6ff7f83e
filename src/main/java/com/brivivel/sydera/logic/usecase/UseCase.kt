package com.brivivel.sydera.logic.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base class for Observable use cases. Work runs on subscribeOnScheduler and results arrive on the
 * main thread.
 */
abstract class UseCase<T, Params> {
    protected abstract fun buildObservable(params: Params): Observable<T>

    private val disposables = CompositeDisposable()

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the container usable, so execute
        // can still be called afterwards.
        disposables.clear()
    }

    fun execute(disposableObserver: DisposableObserver<T>, params: Params) {
        disposables.add(
            buildObservable(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeWith(disposableObserver)
        )
    }

    fun executeWithCallbacks(onNext: Consumer<in T>, onError: Consumer<in Throwable>, params: Params) {
        disposables.add(
            buildObservable(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(onNext, onError)
        )
    }

    /**
     * Subclasses can override this, for example to run on another scheduler, but
     * observeOnScheduler stays fixed on the main thread.
     */
    protected open val subscribeOnScheduler: Scheduler
        get() = Schedulers.io()

    protected val observeOnScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
