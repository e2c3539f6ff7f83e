/*
 * Menu command that opens the terms and conditions screen by passing that fragment's newBuilder
 * result to the navigation provider; the activity is ignored.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.menu.termsandconditions.TermsAndConditionsFragment_;

public class TermsAndConditionsCommand implements MenuCommand {

    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        navigationProvider.transitToFragmentBuilder(TermsAndConditionsFragment_.newBuilder());
    }
}
