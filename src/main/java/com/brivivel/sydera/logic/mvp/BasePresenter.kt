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
  private var attachedView: V? = null

  /** The attached view; null (unchecked) between detachView and the next attachView. */
  @Suppress("UNCHECKED_CAST")
  protected val view: V
    get() = attachedView as V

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
    onDestroy()
  }

  open fun onDestroy() = destroy()

  open fun destroy() {
    disposeCompositeDisposable()
  }

  // Presenters override one of these three names; each falls back on the next.
  protected open fun createInitialViewState(): VS = createViewState()

  protected open fun createViewState(): VS = getInitialViewState()

  protected open fun getInitialViewState(): VS = createInitialViewState()

  open fun onFirstBind(state: VS) = onFirstViewAttach(state)

  protected open fun onFirstViewAttach(state: VS?) {}

  protected open fun onRebind(currentState: VS) = onNextBind(currentState)

  protected open fun onNextBind(viewState: VS) = restoreViewState(viewState)

  protected open fun restoreViewState(savedState: VS?) {}

  /** Runs on every bind, after onFirstBind or onRebind. */
  protected open fun onBind(viewState: VS) {}

  open fun onReattach() {}

  open fun bindView(view: V, savedState: VS?) = onBindView(view, savedState)

  open fun onBindView(view: V, savedState: VS?) = onViewAttached(view, savedState)

  open fun onViewAttached(view: V, savedState: VS?) = attachView(view, savedState)

  open fun attachView(view: V, savedState: VS?) {
    if (attachedView != null) {
      // the previous view was never unbound
      CrashlyticsLogger.log(
        message = "Concurrent view bind! Unexpected, second instance of view occurred " +
          "before first one unbind."
      )
    }
    this.attachedView = view
    viewState = savedState ?: createInitialViewState()
    // The first bind calls onFirstBind and every later bind calls onRebind, each receiving the
    // saved state, or the initial one when nothing was saved.
    if (firstBind) {
      firstBind = false
      onFirstBind(viewState)
    } else {
      onRebind(viewState)
    }
    onBind(viewState)
    // Runs after viewState is set, so the replayed changes render against the current state.
    while (pendingViewChanges.isNotEmpty()) {
      @Suppress("UNCHECKED_CAST")
      dispatchViewChange(pendingViewChanges.poll() as Viewing<V>)
    }
  }

  protected open fun disposeCompositeDisposable() {
    compositeDisposable.dispose()
  }

  fun dispatchViewChange(viewChange: Viewing<V>) {
    val view = attachedView
    if (view != null) {
      viewChange.render(view)
    } else {
      // cache it until view will be ready
      pendingViewChanges.add(viewChange)
    }
  }

  protected fun view(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun onView(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun runOnView(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun postToView(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun dispatchToView(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun withView(viewChange: Viewing<V>) = dispatchViewChange(viewChange)

  protected fun withView(viewChange: V.() -> Unit) = dispatchViewChange { it.viewChange() }

  /** Drops the view and the subscriptions made for it; the view state is kept for the next attach. */
  open fun detachView() {
    clearUnbindDisposables()
    attachedView = null
  }

  open fun unbindView() = detachView()

  open fun clearUnbindDisposables() {
    compositeDisposableOnUnbind.clear()
  }

  fun hasBeenBound(): Boolean {
    return !firstBind
  }
}
