package com.sydera.logic.mvp;

/**
 * Marker interface for the state a presenter keeps to rebuild its screen.
 */
public interface ViewState {
}
