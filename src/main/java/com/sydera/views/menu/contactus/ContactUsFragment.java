/*
 * Contact-us menu screen driven by a presenter. Each onStart asks the presenter to check the
 * location, and the presenter answers through showSuperTramOptions or showMessage. The visibility
 * choice made in showSuperTramOptions is remembered and passed as the superTram flag when the
 * feedback or lost-property screen is opened with a flag.
 */
package com.sydera.views.menu.contactus;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.BlueErrorWithAltActionAlertFragment_;
import com.sydera.views.menu.FeedbackFragment;
import com.sydera.views.menu.FeedbackFragment_;
import com.sydera.views.menu.LostPropertyFragment;
import com.sydera.views.menu.LostPropertyFragment_;

import java.util.UUID;

public class ContactUsFragment extends BasePresenterFragment<ContactUsPresenter, ContactUsView, ContactUsViewState> implements ContactUsView {

    private static final int instanceId = UUID.randomUUID().hashCode();
    LinearLayout contentLayout;

    LinearLayout footerLayout;
    /**
     * Stays false until showSuperTramOptions(true) is called. It is the value passed to both
     * WithFlag openers.
     */
    private boolean showingContent;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.contact_us);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("contactUs");
        sendOpenScreenTag();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so the tram options are recomputed each time the screen
        // returns to the foreground.
        presenter.checkLocation();
    }


    @Override
    public void showSuperTramOptions(boolean showTram) {
        // For true, both layouts become VISIBLE. For false, the content is GONE but the footer
        // stays VISIBLE. The checks skip setVisibility when the state already matches.
        if (showTram) {
            if (contentLayout.getVisibility() != View.VISIBLE) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            if (footerLayout.getVisibility() != View.VISIBLE) {
                footerLayout.setVisibility(View.VISIBLE);
            }
            showingContent = true;
        } else {
            if (contentLayout.getVisibility() != View.GONE) {
                contentLayout.setVisibility(View.GONE);
            }
            if (footerLayout.getVisibility() != View.VISIBLE) {
                footerLayout.setVisibility(View.VISIBLE);
            }
            showingContent = false;
        }
    }

    @Override
    public void showMessage(int message) {
            OverlayFragment alertFragment = BlueErrorWithAltActionAlertFragment_.builder()
                    .message(getString(message))
                    .altActionText(getString(R.string.find_a_location)).build();
            // The alert's result is routed back to this fragment under request code 101.
            alertFragment.setTargetFragment(ContactUsFragment.this, 101);
            getNavigationProvider().showOverlay(alertFragment, true);
    }

    void openFeedback() {
        getNavigationProvider().showFragmentFromBuilder(FeedbackFragment_.builder());
    }

    void openLostProperty() {
        getNavigationProvider().showFragmentFromBuilder(LostPropertyFragment_.builder());
    }
    void openLostPropertyWithFlag() {
        // Example: after showSuperTramOptions(true), the lost-property screen is built with
        // superTram(true). If the presenter has not answered yet, it gets false.
        LostPropertyFragment fragment = LostPropertyFragment_.builder().superTram(showingContent).build();
        getNavigationProvider().showFragment(fragment);
    }

    void openFeedbackWithFlag() {
        FeedbackFragment fragment = FeedbackFragment_.builder().superTram(showingContent).build();
        getNavigationProvider().showFragment(fragment);
    }

    void openDescription() {
        ContactUsDescriptionFragment fragment = ContactUsDescriptionFragment_.builder().build();
        getNavigationProvider().showFragment(fragment);
    }


    void handleResult(int resultCode) {
        // A result code of 1 ends with result code 1005, and any other value just finishes the
        // host activity.
        if (resultCode == 1) {
            finishWithResultCode(1005);
        } else {
            getActivity().finish();
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<ContactUsPresenter> getPresenterFactory() {
        // A new factory is built from the current context each time one is requested.
        return new ContactUsPresenterFactory(getContext());
    }

    @Override
    protected void onPresenterReady(@NonNull ContactUsPresenter presenter) {
        // Only logs; no view state is restored when the presenter becomes ready.
        Log.v("ContactUsPresenter","onPresenterCreatedOrRestored");

    }
}
