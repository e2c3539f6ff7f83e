/*
 * Declares one method, focusError, for components asked to focus an error.
 */
package com.sydera.views.account;

public interface ErrorFocusable {
    void focusError();
}
