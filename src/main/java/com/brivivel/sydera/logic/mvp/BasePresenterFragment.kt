package com.brivivel.sydera.logic.mvp

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import org.parceler.Parcels

abstract class BasePresenterFragment<P : BasePresenter<V, VS>, V : Any, VS : ViewState> : BaseFragmentWithTopBar {
    constructor(layoutId: Int) : super(layoutId)
    constructor()
    protected abstract val presenterFactory: PresenterFactory<P>
    protected lateinit var presenter: P
    private var viewState: VS? = null
    /**
     * Nothing is written when no state has been captured yet, so a restore may yield null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (presenter.hasBeenBound()) viewState = presenter.viewState
        if (viewState != null) {
            outState.putParcelable(SAVED_STATE_FROM_PRESENTER, Parcels.wrap(viewState as ViewState?))
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebinds with the state captured when the view was last torn down, or restored in t7, so
        // the presenter can restore what was on screen.
        presenter!!.bindView(presenterView, viewState)
    }

    override fun onStop() {
        // Captures the presenter's state before its per-binding subscriptions are cleared, so
        // onSaveInstanceState and the next onStart have something to hand back.
        viewState = presenter!!.viewState
        presenter.unbindView()
        super.onStop()
    }

    protected val presenterView: V
        get() = this as V

    protected abstract fun onPresenterReady(presenter: P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenterFactory = presenterFactory
        // ViewModelProvider returns the same instance across configuration changes, so the factory
        // only creates a presenter when the store has none.
        presenter = ViewModelProvider(this, presenterFactory).get(presenterFactory.presenterClass)
        if (presenter!!.hasBeenBound()) {
            // If the presenter was already bound before it means it was stored by the ViewModelStore
            // and will be reused. So we tell to the presenter that it is coming back to life.
            presenter!!.onReattach()
        }
        onPresenterReady(presenter)
        // Restored state replaces nothing the presenter holds; it is only passed on at the next
        // bindView.
        if (savedInstanceState != null) {
            viewState = Parcels.unwrap<VS>(savedInstanceState.getParcelable(SAVED_STATE_FROM_PRESENTER))
        }
    }

    companion object {
        private const val SAVED_STATE_FROM_PRESENTER = "savedStateFromPresenter"
    }
}
