/*
 * Supplies a mobile-pages feed screen with its title from string resources and page ID "4", and
 * logs the screen and sends an open-screen tag on each resume.
 */
package com.sydera.views.menu.privacypolicy;

import com.sydera.R;
import com.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;

public class PrivacyPolicyFragment extends MobilePagesFeedBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.privacy_policy);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("privacyPolicy");
        sendOpenScreenTag();
    }

    @Override
    public String getPageID() {
        return "4";
    }
}
