/*
 * Runs a subclass-built Completable on the IO scheduler and delivers its result on the Android
 * main thread. Only the latest observer is kept, so dispose cancels just the most recent
 * execution.
 */
package com.brivivel.sydera.logic.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<Params> {
    protected abstract fun buildCompletable(params: Params): Completable

    private var observer: DisposableCompletableObserver? = null

    fun dispose() {
        observer?.dispose()
    }

    fun execute(completableObserver: DisposableCompletableObserver, params: Params) {
        // Assigning the new observer replaces the earlier reference without disposing it.
        this.observer = completableObserver
        buildCompletable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(completableObserver)
    }
}
