/*
 * Feed screen whose title is the about string and whose page ID is "1"; each resume logs the
 * "about" screen and sends the open-screen tag.
 */
package com.sydera.views.menu;

import com.sydera.R;
import com.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;

public class AboutFragment extends MobilePagesFeedBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.about);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("about");
        sendOpenScreenTag();
    }

    @Override
    public String getPageID() {
        return "1";
    }
}
