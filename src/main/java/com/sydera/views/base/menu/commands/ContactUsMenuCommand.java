/*
 * Menu command that opens the contact-us screen by passing that fragment's builder to the
 * navigation provider; the activity argument is ignored.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.menu.contactus.ContactUsFragment_;

public class ContactUsMenuCommand implements MenuCommand {

    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        navigationProvider.transitToFragmentBuilder(ContactUsFragment_.builder());
    }
}
