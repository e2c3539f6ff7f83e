/*
 * Base class for use cases that yield one value through a Single. Subclasses build the Single from
 * Params. execute and executeWithCallbacks add the schedulers from the two getters, end the chain
 * with an observer or a consumer pair, and pass the result to one shared CompositeDisposable.
 * Other use cases in the same package call buildUseCaseSingle directly to compose Singles, which
 * skips these schedulers and the container.
 */
package com.sydera.logic.usecase;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.d.c;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class UseCaseSingle<T, Params> {

    private CompositeDisposable disposables;

    /**
     * One container per instance, shared by every execute call, so dispose acts on all runs of
     * this instance.
     */
    public UseCaseSingle() {
        disposables = new CompositeDisposable();
    }

    protected abstract Single<T> buildUseCaseSingle(Params params);

    public void execute(c<T> observer, Params params) {
        disposables.a(buildUseCaseSingle(params)
                .b(getSubscribeOnScheduler())
                .a(getObserveOnScheduler())
                .c(observer));
    }

    public void executeWithCallbacks(Consumer<T> onSuccess, Consumer<Throwable> onError, Params params) {
        disposables.a(buildUseCaseSingle(params)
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
     * Defaults to AndroidSchedulers.mainThread(). A subclass may override it.
     */
    protected Scheduler getObserveOnScheduler() {
        return AndroidSchedulers.mainThread();
    }

    protected Scheduler getSubscribeOnScheduler() {
        // UpdateTicketStatusWithServerTimeSingleUseCase overrides this with the same
        // Schedulers.b() value.
        return Schedulers.b();
    }

}
