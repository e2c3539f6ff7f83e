/*
 * Menu command that opens the privacy policy screen by passing that fragment's newBuilder result
 * to the navigation provider, and does nothing when the provider is null.
 */
package com.sydera.views.base.menu.commands;

import android.app.Activity;

import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.menu.MenuCommand;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;

public class PrivacyPolicyCommand implements MenuCommand {

    @Override
    public void execute(NavigationProvider navigationProvider, Activity activity) {
        if (navigationProvider != null) {
            navigationProvider.transitToFragmentBuilder(PrivacyPolicyFragment_.newBuilder());
        }
    }
}
