/*
 * Broadcasts posted events to current subscribers, delivered on a scheduler that defaults to the
 * Android main thread.
 */
package com.brivivel.sydera.utils.reactive

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RxBus {

    private var observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * Serialized so post may be called from several threads; a PublishSubject replays nothing, so
     * late subscribers miss earlier events.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    // Bound to the scheduler set when subscribing
    private val observable: Observable<Any> get() = bus.observeOn(observeOnScheduler)

    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * Affects only subscriptions made afterwards.
     */
    fun setObserveOnScheduler(scheduler: Scheduler) {
        this.observeOnScheduler = scheduler
    }

    fun subscribe(consumer: Consumer<Any>): Disposable {
        return observable.subscribe(consumer)
    }

}
