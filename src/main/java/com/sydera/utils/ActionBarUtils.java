/*
 * Fills a support ActionBar with a custom view instead of the default title. The two
 * setUpActionBar overloads share the work: one installs any view, and the other inflates a title
 * TextView and hands it to the first. setUpActionBarForFragment waits until the fragment is ready,
 * then prefers the fragment's own toolbar view and falls back to its title.
 */
package com.sydera.utils;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.toolbar.ToolbarWithBasketView;

import io.fabric.sdk.android.c;

public class ActionBarUtils {

    public static void setUpActionBar(ActionBar actionBar, View customView, boolean displayHomeAsUpEnabled) {
        if (actionBar != null) {
            // Hiding the built-in title and enabling custom display together let the custom view
            // show in place of the default title.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customView);
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
        }
    }

    /*
     * Sets up the action bar using the fragment title, if the action bar is not null
     */
    public static void setUpActionBar(Context context,
                                      ActionBar actionBar,
                                      String fragmentTitle,
                                      boolean displayHomeAsUpEnabled) {
        if (actionBar != null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout params from the XML root are not applied. The
            // layout's root must be a TextView or the cast fails.
            TextView textView = (TextView) layoutInflater.inflate(R.layout.toolbar_title, null);
            textView.setText(fragmentTitle);
            setUpActionBar(actionBar, textView, displayHomeAsUpEnabled);
        }
    }

    /*
     * Sets up the action bar using a fragment that we will obtain information from
     */
    public static void setUpActionBarForFragment(ActionBar actionBar,
                                                 BaseFragmentWithTopBar fragment,
                                                 boolean isOnRoot) {
        if (actionBar != null) {
            // The lambda runs when the fragment reports ready, so the action bar is configured
            // then and not during this call.
            fragment.runWhenReady(() -> {
                ToolbarWithBasketView customView = fragment.setupToolbar(null);
                if (customView != null) {
                    // isOnRoot is passed straight through as the home-as-up flag.
                    ActionBarUtils.setUpActionBar(actionBar, customView, isOnRoot);
                } else {
                    // Without a context the title layout cannot be inflated, so the bar is left as
                    // it is and the case is reported to Crashlytics only when c.j() returns true.
                    if (fragment.getContext() != null) {
                        ActionBarUtils.setUpActionBar(fragment.getContext(), actionBar, fragment.getTitle(), isOnRoot);
                    } else {
                        // this is bad - lets zee crashlytics
                        if (c.j()) {
                            Crashlytics.logException(new RuntimeException("customView is null and fragment doesn't have a context"));
                        }
                    }
                }
            });
        }
    }

}
