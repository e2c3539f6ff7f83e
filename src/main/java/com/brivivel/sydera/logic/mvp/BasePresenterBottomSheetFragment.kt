/*
 * A bottom sheet that binds a ViewModel-held presenter to itself as the view V. The presenter is
 * created lazily through ViewModelProvider and presenterFactory, so it survives recreation.
 * onCreate restores the parcelled state, onViewCreated binds the presenter, and onStop saves the
 * state and unbinds. onStart rebinds only after such an unbind, and the state is written to the
 * bundle under savedStateFromPresenter.
 */
package com.brivivel.sydera.logic.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.parceler.Parcels

@Deprecated("Presenter based base class is deprecated")
abstract class BasePresenterBottomSheetFragment<P : BasePresenter<V, VS>, V : Any, VS : ViewState>(
  private val layoutRes: Int = 0
) : BottomSheetDialogFragment() {

  private var savedState: VS? = null

  /**
   * Set by onStop so that onStart rebinds only after a stop; onViewCreated clears it because it
   * has just bound.
   */
  private var unboundOnStop = false

  private val presenterLazy = lazy {
    this.createPresenter()
  }

  @Suppress("UNCHECKED_CAST")
  val presenter: P
    get() = presenterLazy.value as P

  @Suppress("UNCHECKED_CAST")
  private val presenterView: V
    get() = this as V

  protected abstract val presenterFactory: PresenterFactory<P>

  protected abstract fun onPresenterReady(presenter: P)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // A layoutRes of 0, the default, inflates nothing and returns null.
    return if (layoutRes != 0) {
      inflater.inflate(layoutRes, container, false)
    } else {
      null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter.bindView(presenterView, savedState)
    unboundOnStop = false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.apply {
      when {
        // presenter has been bound
        hasBeenBound() -> onReattach()
      }
    }
    onPresenterReady(presenter)
    // The saved state is read here, before onViewCreated passes it to the first bind.
    savedInstanceState?.run {
      @Suppress("UNCHECKED_CAST")
      savedState = Parcels.unwrap(getParcelable("savedStateFromPresenter")) as VS?
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Before the first bind, viewState is a lateinit that is still unset, so it is read only once
    // the presenter has been bound.
    if (presenter.hasBeenBound()) savedState = presenter.viewState

    savedState?.apply {
      outState.putParcelable("savedStateFromPresenter", Parcels.wrap(this))
    }
  }

  override fun onStart() {
    super.onStart()
    if (unboundOnStop) {
      unboundOnStop = false
      presenter.bindView(presenterView, savedState)
    }
  }

  override fun onStop() {
    savedState = presenter.viewState
    presenter.unbindView()
    unboundOnStop = true
    super.onStop()
  }

  private fun createPresenter(): BasePresenter<*, *> {
    return ViewModelProvider(this, presenterFactory)
      .get(presenterFactory.presenterClass)
  }

  companion object
}
