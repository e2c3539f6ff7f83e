package com.brivivel.sydera.logic.mvp

import androidx.lifecycle.ViewModel
import com.brivivel.core.utils.CrashlyticsLogger
import java.util.LinkedList
import java.util.Queue
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter outlives view recreation as a ViewModel, so the view is rebound rather than the
 * presenter being rebuilt.
 */
abstract class BasePresenter<V : Any, VS : ViewState> : ViewModel() {
  protected lateinit var view: V

  lateinit var viewState: VS
  private var firstBind = true

  /**
   * Holds view changes dispatched before any view was bound; they are replayed in order on the
   * next bind.
   */
  private val pendingViewChanges: Queue<Any> = LinkedList<Any>()

  protected var compositeDisposable = CompositeDisposable()
  protected var compositeDisposableOnUnbind = CompositeDisposable()

  override fun onCleared() {
    super.onCleared()
    // Only compositeDisposable is disposed here; compositeDisposableOnUnbind is cleared by the
    // host on destroy instead.
    disposeCompositeDisposable()
  }

  protected abstract fun createInitialViewState(): VS

  open fun onFirstBind(savedState: VS?) {}

  protected open fun onRebind(currentState: VS?) {}

  open fun onReattach() {}

  open fun bindView(view: V, savedState: VS?) {
    if (this::view.isInitialized) {
      // the previous view was never unbound
      CrashlyticsLogger.log(
        text = "Concurrent view bind! Unexpected, second instance of view occurred " +
          "before first one unbind."
      )
    }
    this.view = view
    @Suppress("UNCHECKED_CAST")
    viewState = savedState ?: createInitialViewState() as VS
    // The first bind calls onFirstBind and every later bind calls onRebind, each receiving the
    // possibly null saved state.
    if (firstBind) {
      firstBind = false
      onFirstBind(savedState)
    } else {
      onRebind(savedState)
    }
    // Runs after viewState is set, so the replayed changes render against the current state.
    while (pendingViewChanges.isNotEmpty()) {
      dispatchViewChange(pendingViewChanges.poll() as Viewing)
    }
  }

  protected open fun disposeCompositeDisposable() {
    compositeDisposable.dispose()
  }

  protected fun dispatchViewChange(viewChange: Viewing) {
    // Once view has been assigned it stays initialized, so changes made after unbinding still
    // render on the old view instance.
    if (this::view.isInitialized) {
      viewChange.render(view)
    } else {
      // cache it until view will be ready
      pendingViewChanges.add(viewChange)
    }
  }

  open fun clearUnbindDisposables() {
    compositeDisposableOnUnbind.clear()
  }

  fun hasBeenBound(): Boolean {
    return !firstBind
  }
}
