/*
 * Supplies a mobile-pages feed screen with its title from string resources and page ID "2", logs
 * the screen and sends an open-screen tag on each resume, and returns false from shouldShowBasket.
 */
package com.sydera.views.menu.termsandconditions;

import com.sydera.R;
import com.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;

public class TermsAndConditionsFragment extends MobilePagesFeedBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.Terms_of_use);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("appTerms");
        sendOpenScreenTag();
    }

    @Override
    public String getPageID() {
        return "2";
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

}
