/*
 * Menu command that first sends the help-and-FAQ click tag, with no extra data, through the tag
 * manager for the given activity, and then navigates to the FAQ fragment.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.logic.BrivivelTagManager_;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.faq.FaqFragment_;

public class FaqMenuCommand implements MenuCommand {

    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        BrivivelTagManager_.getInstance(activity).sendTag("helpAndFaqClickEvent", null);
        navigationProvider.transitToFragmentBuilder(FaqFragment_.builder());
    }
}
