/*
 * Base for presenters that live as ViewModels across view recreation, with the view attached by
 * bind and detached by unbind. Work that needs the view goes through whenViewBound: it runs at
 * once while a view is bound and otherwise waits in a queue. bind drains that queue in order,
 * after choosing the view state and calling onFirstBind or onRebind. View-scoped subscriptions in
 * viewDisposables are cleared on each unbind, while those in disposables are disposed only when
 * the ViewModel is cleared.
 */
package com.sydera.logic.mvp;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedList;
import java.util.Queue;

abstract public class BasePresenter<V, VS extends ViewState> extends ViewModel {

    protected V view;
    protected VS viewState;

    /**
     * hasBeenBound reads this flag, so it turns true at the first bind and stays true after
     * unbind.
     */
    private boolean firstBind = true;
    private Queue<Viewing<V>> pendingViewings = new LinkedList<>();

    protected CompositeDisposable disposables = new CompositeDisposable();
    protected CompositeDisposable viewDisposables = new CompositeDisposable();

    protected void whenViewBound(Viewing<V> viewing) {
        if (view != null) {
            viewing.apply(view);
        } else {
            pendingViewings.add(viewing);
        }
    }

    /**
     * Called when a fragment obtains this presenter after it has already been bound to a view.
     */
    public void onInitialize() {

    }

    @CallSuper
    public void bind(@NonNull V myView, @Nullable VS savedViewState) {
        // Only one view may be bound at a time; a second bind before unbind throws rather than
        // replacing the first view.
        if (view != null) {
            throw new RuntimeException("Concurrent view bind! Unexpected, second instance of view occurred before first one unbind.");
        }
        this.view = myView;

        // A saved state wins; otherwise the subclass makes a fresh one, so viewState is set before
        // the hooks and queued actions run.
        this.viewState = savedViewState == null ? createViewState() : savedViewState;

        if (firstBind) {
            firstBind = false;
            onFirstBind(savedViewState);
        } else {
            onRebind(savedViewState);
        }

        // Each polled action goes back through whenViewBound, which now applies it because view is
        // set; queued actions run after onFirstBind or onRebind.
        while (!pendingViewings.isEmpty()) {
            whenViewBound(pendingViewings.poll());
        }
    }

    @CallSuper
    public void unbind() {
        this.view = null;

        //Clear all disposables while view is unbound
        if (viewDisposables != null) {
            // clear() rather than dispose() keeps the group usable for subscriptions added after
            // the next bind.
            viewDisposables.clear();
        }
    }

    /**
     * Return the view state that needs to be saved for this presenter.
     *
     * @return view state that needs to be saved
     */
    public VS getViewStateToSave() {
        return viewState;
    }

    @NonNull
    abstract protected VS createViewState();

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }

    protected void dispose() {
        disposables.dispose();
    }

    public boolean hasBeenBound() {
        return !firstBind;
    }

    protected void onFirstBind(@Nullable VS viewState) {

    }

    protected void onRebind(@Nullable VS viewState) {

    }
}
