/*
 * Connects a fragment to a BasePresenter held in the ViewModel store, so the same presenter
 * outlives configuration changes. The presenter is looked up in onActivityCreated, bound in
 * onStart and unbound in onStop. Its view state is captured on stop, written to the instance-state
 * bundle through Parceler and handed back to bind after recreation.
 */
package com.sydera.logic.mvp;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.views.base.BaseFragmentWithTopBar;

import org.parceler.Parcels;

abstract public class BasePresenterFragment<P extends BasePresenter<V, VS>, V, VS extends ViewState>
        extends BaseFragmentWithTopBar {

    protected P presenter;

    private VS savedViewState;

    private boolean presenterBound;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PresenterFactory<P> presenterFactory = getPresenterFactory();
        // The store returns a surviving presenter for this fragment if there is one and asks the
        // factory only otherwise; hasBeenBound then tells a surviving presenter from a new one.
        presenter = ViewModelProviders.of(this, presenterFactory).get(presenterFactory.getPresenterClass());
        if(presenter.hasBeenBound()){
            presenter.onInitialize();
        }
        onPresenterReady(presenter);

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            savedViewState = Parcels.unwrap(savedInstanceState.getParcelable("savedStateFromPresenter"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While bound, the presenter's live state is newer than the copy from the last onStop;
        // while unbound, that copy or the restored one is saved instead.
        if (presenterBound) {
            savedViewState = presenter.getViewStateToSave();
        }
        if (savedViewState != null) {
            outState.putParcelable("savedStateFromPresenter", Parcels.wrap(savedViewState));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.bind(getPresenterView(), savedViewState);
        presenterBound = true;
    }

    @Override
    public void onStop() {
        savedViewState = presenter.getViewStateToSave();
        presenter.unbind();
        presenterBound = false;
        super.onStop();
    }

    abstract protected @NonNull
    PresenterFactory<P> getPresenterFactory();

    protected abstract void onPresenterReady(@NonNull P presenter);

    // Subclasses may bind the presenter to a different view than this fragment
    protected @NonNull
    V getPresenterView() {
        // The cast is unchecked, so the fragment must itself implement V unless a subclass
        // overrides this.
        return (V) this;
    }
}
