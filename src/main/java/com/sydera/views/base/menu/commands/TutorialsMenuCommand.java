/*
 * Menu command that builds the tutorial activity's intent helper from the given activity and calls
 * a() on it; the navigation provider goes unused.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.tutorial.TutorialActivity_;

public class TutorialsMenuCommand implements MenuCommand {
    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        TutorialActivity_.intent(activity).a();
    }
}
