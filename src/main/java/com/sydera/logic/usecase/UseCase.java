/*
 * Base class for use cases built on an Observable. Subclasses build the stream from Params.
 * execute and executeWithCallbacks hand it the schedulers from the two overridable getters, then
 * end the chain with either an observer or a success/error consumer pair. The result of each run
 * goes to one CompositeDisposable, and dispose forwards to that same container.
 */
package com.sydera.logic.usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.d.b;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class UseCase<T, Params> {

    private CompositeDisposable disposables;

    /**
     * Created once per instance, so every execution of this use case shares one container and one
     * dispose call.
     */
    public UseCase() {
        disposables = new CompositeDisposable();
    }

    protected abstract Observable<T> buildUseCaseObservable(Params params);

    public void execute(b<T> observer, Params params) {
        disposables.a(buildUseCaseObservable(params)
                .b(getSubscribeOnScheduler())
                .a(getObserveOnScheduler())
                .b(observer));
    }

    public void executeWithCallbacks(Consumer<T> onSuccess, Consumer<Throwable> onError, Params params) {
        disposables.a(buildUseCaseObservable(params)
                .b(getSubscribeOnScheduler())
                .a(getObserveOnScheduler())
                .a(onSuccess, onError));
    }

    public void dispose() {
        if (disposables != null) {
            disposables.a();
        }
    }

    /**
     * Defaults to AndroidSchedulers.mainThread(). A subclass overrides it to change the scheduler
     * that both execute methods pass on.
     */
    protected Scheduler getObserveOnScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * The default scheduler for both execute methods. Overriding it changes every run of the
     * subclass.
     */
    protected Scheduler getSubscribeOnScheduler() {
        return Schedulers.b();
    }

}
