/*
 * Menu command that navigates to the my-account fragment through the navigation provider and does
 * nothing when that provider is null; the activity is not used.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.account.MyAccountFragment_;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;

public class MyAccountMenuCommand implements MenuCommand {


    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        if (navigationProvider != null) {
            navigationProvider.transitToFragmentBuilder(MyAccountFragment_.builder());
        }
    }
}
