/*
 * A ViewState with no data, for screens with nothing to save.
 */
package com.sydera.logic.mvp;

public class EmptyViewState implements ViewState {
}
