/*
 * Base for use cases that produce a single value through a Single. Every execute variant builds
 * the Single, subscribes on an overridable scheduler (IO by default) and observes on the main
 * thread. Each resulting disposable joins one CompositeDisposable, which dispose clears without
 * closing. The variants differ only in how the result is consumed: a full observer, a success and
 * error callback pair, that pair plus a final action, or the pair with retries filtered by a
 * predicate. This leaves the use case reusable after dispose.
 */
package com.brivivel.sydera.logic.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

abstract class UseCaseSingle<T, Params> {
    protected abstract fun buildSingle(params: Params): Single<T>

    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }

    fun execute(disposableObserver: DisposableSingleObserver<T>, params: Params) {
        disposables.add(
            buildSingle(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeWith(disposableObserver)
        )
    }

    fun executeSingle(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>, params: Params) {
        disposables.add(
            buildSingle(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * As executeSingle, with onFinally run after either callback.
     */
    fun subscribeWithCompletion(onSuccess: Consumer<in T>, onFinally: Action, onError: Consumer<in Throwable>, params: Params) {
        // doFinally sits after observeOn, so onFinally runs after onSuccess or onError on the main
        // thread. It also runs if the subscription is disposed before completion.
        disposables.add(
            buildSingle(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .doFinally(onFinally)
                .subscribe(onSuccess, onError)
        )
    }

    protected open val subscribeOnScheduler: Scheduler
        get() = Schedulers.io()

    protected val observeOnScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun executeWithRetry(onSuccess: Consumer<in T>, predicate: Predicate<in Throwable>?, onError: Consumer<in Throwable>, params: Params) {
        // There is no attempt limit. The source is resubscribed after every error for which the
        // predicate returns true, so the predicate alone decides when to stop.
        disposables.add(
            buildSingle(params)
                .retry(predicate)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(onSuccess, onError)
        )


    }
}
