package com.brivivel.sydera.logic.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base class for Single use cases, following the same threading and disposal rules as UseCase.
 */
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

    protected open val subscribeOnScheduler: Scheduler
        get() = Schedulers.io()

    protected val observeOnScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    /**
     * retry comes before subscribeOn, so every resubscription also runs on subscribeOnScheduler.
     * Each error for which the predicate returns true starts a new attempt with no limit on the
     * count. Errors it rejects are passed to onError.
     */
    fun executeWithRetry(onSuccess: Consumer<in T>, predicate: Predicate<in Throwable>?, onError: Consumer<in Throwable>, params: Params) {
        disposables.add(
            buildSingle(params)
                .retry(predicate)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(onSuccess, onError)
        )


    }
}
