package com.brivivel.sydera.logic.mvp

/**
 * A parent interface for views that render a view state.
 */
fun interface Viewing<V> {
    /**
     * Called with the full state to display, not a partial update.
     */
    fun render(viewState: V)
}
