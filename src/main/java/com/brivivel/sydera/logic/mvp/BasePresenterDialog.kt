/*
 * A dialog fragment that gets its presenter from ViewModelProvider in onCreateDialog. It binds the
 * presenter to itself as V in onStart, and in onStop it saves the view state and unbinds. The
 * state is also parcelled into the bundle and read back in onCreateDialog. The helper methods
 * expose Dagger components from the hosting SCActivity and SCApplication.
 */
package com.brivivel.sydera.logic.mvp

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.ActivityComponents
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.SCActivity
import org.parceler.Parcels

abstract class BasePresenterDialog<P : BasePresenter<V, VS>, V : Any, VS : ViewState> :
  BaseDialogFragment {

  constructor() : super()

  constructor(layoutRes: Int) : super(layoutRes)

  /**
   * Set only in onCreateDialog; onStart and onStop use it as if it were already set.
   */
  protected lateinit var presenter: P

  private var savedState: VS? = null

  @Suppress("UNCHECKED_CAST")
  protected val presenterView: V
    get() = this as V

  protected abstract val presenterFactory: PresenterFactory<P>

  protected abstract fun onPresenterReady(presenter: P)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val presenterFactory = presenterFactory
    presenter = ViewModelProvider(this, presenterFactory).get(presenterFactory.presenterClass)

    presenter.apply {
      when {
        // presenter has been bound
        hasBeenBound() -> onReattach()
      }
    }
    onPresenterReady(presenter)
    savedInstanceState?.run {
      @Suppress("UNCHECKED_CAST")
      savedState = Parcels.unwrap(getParcelable("savedStateFromPresenter")) as VS?
    }

    return super.onCreateDialog(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The isInitialized check covers a save before onCreateDialog has run, and hasBeenBound avoids
    // reading the still-unset lateinit viewState.
    if (::presenter.isInitialized && presenter.hasBeenBound()) savedState = presenter.viewState
    savedState?.apply {
      outState.putParcelable("savedStateFromPresenter", Parcels.wrap(this))
    }
  }

  override fun onStart() {
    super.onStart()

    presenter.bindView(presenterView, savedState)
  }

  override fun onStop() {
    savedState = presenter.viewState
    presenter.unbindView()
    super.onStop()
  }

  fun provideActivityComponents(): ActivityComponents {
    return (requireActivity() as SCActivity).getActivityComponent()
  }

  protected fun provideFragmentComponents(): FragmentComponents {
    // Builds fragment components from the activity components plus this fragment, so the host must
    // be an SCActivity inside an SCApplication.
    return (requireActivity().application as SCApplication).createFragmentComponents(provideActivityComponents(), this)
  }

  companion object
}
