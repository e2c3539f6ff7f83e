/*
 * Base for use cases that emit an Observable. Subclasses supply buildObservable, and both execute
 * variants subscribe it on an overridable scheduler (IO by default) and deliver on the main
 * thread. Each resulting disposable joins one CompositeDisposable, so dispose cancels every
 * running subscription at once.
 */
package com.brivivel.sydera.logic.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class UseCase<T, Params> {
    protected abstract fun buildObservable(params: Params): Observable<T>

    private val disposables = CompositeDisposable()

    fun dispose() {
        // clear() rather than dispose() keeps the container open, so the use case can run again
        // afterwards. A disposed composite would dispose any later addition immediately.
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
     * Only the subscribe scheduler is open for subclasses; observation always stays on the main
     * thread.
     */
    protected open val subscribeOnScheduler: Scheduler
        get() = Schedulers.io()

    protected val observeOnScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
