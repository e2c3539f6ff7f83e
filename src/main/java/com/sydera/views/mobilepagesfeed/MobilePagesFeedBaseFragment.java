/*
 * Loads the mobile pages feed through apiManager and shows the entry whose id matches getPageID()
 * inside feedContainer, with setLoading(true) and setLoading(false) around the request. Subclasses
 * supply the page id. apiManager and feedContainer are not assigned here, so they must be set
 * before reloadFeed runs.
 */
package com.sydera.views.mobilepagesfeed;

import android.view.ViewGroup;

import com.sydera.logic.MobileSecureApiManager;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.views.base.BaseFragmentWithTopBar;

public abstract class MobilePagesFeedBaseFragment extends BaseFragmentWithTopBar {

    protected MobileSecureApiManager apiManager;

    protected ViewGroup feedContainer;

    public abstract String getPageID();

    protected void reloadFeed() {
        getNavigationProvider().setUpNavigation();

        getMobilePagesFeed();
    }


    protected void getMobilePagesFeed() {
        setLoading(true);
        // The call returns the response directly, so the view is built before setLoading(false). A
        // null response, or one without a tcResponseObj, leaves the container unchanged, as does a
        // response with no entry for the page id.
        MobilePagesFeedResponse mSecureApiManager = apiManager.getMobilePagesFeedURL();
        if(mSecureApiManager!=null && mSecureApiManager.getTcResponseObj()!=null)
        {
            setUpView(mSecureApiManager);
        }
        setLoading(false);
    }

    protected void setUpView(MobilePagesFeedResponse response) {
        response.getTcResponseObj();
        MobilePagesFeedResponse.MobilePagesFeedObject feed = response.getObjectWithId(getPageID());
        if (feed != null) {
            MobilePagesFeedSingleView mobilePagesFeedSingleView = MobilePagesFeedSingleView_.create(getContext());
            mobilePagesFeedSingleView.bind(feed);
            // The container is cleared first, so a reload replaces the page instead of stacking
            // copies.
            feedContainer.removeAllViews();
            feedContainer.addView(mobilePagesFeedSingleView);
        }
    }


}
