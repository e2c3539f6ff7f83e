/*
 * An action that BasePresenter runs against its view once one is bound.
 */
package com.sydera.logic.mvp;

public interface Viewing<V> {
    void apply(V view);
}
