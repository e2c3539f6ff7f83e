/*
 * Creates a MenuManager and sets its context and customerAccountManager from the given context;
 * create is the only entry point because the constructor is private.
 */
package com.sydera.views.base.menu;

import android.content.Context;

import com.sydera.logic.CustomerAccountManager_;

public final class MenuManager_
        extends MenuManager {

    private Context rootContext;

    private MenuManager_(Context context) {
        rootContext = context;
        injectDependencies();
    }

    public static MenuManager_ create(Context context) {
        return new MenuManager_(context);
    }

    private void injectDependencies() {
        customerAccountManager = CustomerAccountManager_.getInstance_(rootContext);
        context = rootContext;
    }

}
