/*
 * Base class for use cases that produce a Completable. Subclasses build the Completable from
 * Params, and execute passes it the scheduler calls and ends the chain with the caller's observer.
 */
package com.sydera.logic.usecase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.d.a_2;
import io.reactivex.schedulers.Schedulers;

public abstract class CompletableUseCase<Params> {

    private a_2 disposable;

    protected abstract Completable buildUseCaseCompletable(Params params);

    public void execute(a_2 observer, Params params) {
        // Only the latest observer is kept. After a second execute, dispose reaches just that one,
        // and before any execute it does nothing.
        this.disposable = observer;

        this.buildUseCaseCompletable(params)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(observer);
    }

    public void dispose() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
    }

}
