/*
 * Menu command that opens the about screen by passing that fragment's builder to the navigation
 * provider; the activity argument is not used.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.menu.AboutFragment_;

public class AboutCommand implements MenuCommand {

    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        navigationProvider.transitToFragmentBuilder(AboutFragment_.builder());
    }
}
