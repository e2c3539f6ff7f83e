package com.sydera.views.base.menu;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;

/**
 * Interface is using to handle click on menu item
 */
public interface MenuCommand {
    /**
     * Menu items with an unknown type have no command, so execute is never called for them.
     */
    void execute(NavigationProvider navigationProvider, Activity activity);
}
