package com.brivivel.sydera.logic.mvp

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brivivel.sydera.views.base.SCActivity
import org.parceler.Parcels

@Deprecated("Presenter based base class is deprecated")
abstract class BasePresenterActivity<P : BasePresenter<V, VS>, V : Any, VS : ViewState> :
  SCActivity {

  constructor() : super()

  constructor(contentLayoutId: Int) : super(contentLayoutId)

  private var savedState: VS? = null

  private val presenterLazy = lazy {
    this.createPresenter()
  }

  @Suppress("UNCHECKED_CAST")
  val presenter: P
    get() = presenterLazy.value as P

  @Suppress("UNCHECKED_CAST")
  private val presenterView: V
    get() = this as V

  abstract val presenterFactory: PresenterFactory<P>

  abstract fun onPresenterReady(presenter: P)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // savedState is restored before bindView, so a saved bundle feeds the bind in this onCreate.
    savedInstanceState?.run {
      @Suppress("UNCHECKED_CAST")
      savedState = Parcels.unwrap(getParcelable("savedStateFromPresenter")) as VS?
    }
    // A presenter that has already been bound gets onReattach; either way this activity is bound.
    presenter.apply {
      when {
        // presenter has been bound
        hasBeenBound() -> onReattach()
      }
      bindView(presenterView, savedState)
    }
    onPresenterReady(presenter)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    savedState = presenter.viewState
    savedState?.apply {
      outState.putParcelable("savedStateFromPresenter", Parcels.wrap(this))
    }
  }

  override fun onDestroy() {
    // The state is captured before destruction.
    savedState = presenter.viewState
    presenter.unbindView()
    super.onDestroy()
  }

  private fun createPresenter(): BasePresenter<*, *> {
    return ViewModelProvider(this, presenterFactory)
      .get(presenterFactory.presenterClass)
  }

  companion object
}
