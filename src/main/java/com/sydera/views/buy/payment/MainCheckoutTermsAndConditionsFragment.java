/*
 * Shows the checkout terms-and-conditions page through the feed base class, using a
 * string-resource title and page ID "3". It logs the screen and sends the open-screen tag on every
 * resume.
 */
package com.sydera.views.buy.payment;

import com.sydera.R;
import com.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;

public class MainCheckoutTermsAndConditionsFragment extends MobilePagesFeedBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.Terms_and_conditions);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("checkoutTerms");
        sendOpenScreenTag();
    }

    @Override
    public String getPageID() {
        return "3";
    }


}
