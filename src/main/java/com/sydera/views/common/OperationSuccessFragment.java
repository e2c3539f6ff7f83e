/*
 * Shows a success message and icon on an overlay, logs its screen name on resume when one is set,
 * and calls showOverlay from both dismissDelayed and dismiss.
 */
package com.sydera.views.common;

import android.text.TextUtils;
import android.widget.ImageView;

import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

/**
 * A fragment reporting a successful operation.
 */
public class OperationSuccessFragment extends OverlayFragment {

    SCTextView textLabel;

    ImageView icon;

    String title;

    String appSeeScreenName;

    /**
     * Default icon, replaced only when the "iconResID" argument is present.
     */
    int iconResId = R.drawable.global_icon_tick_circle;

    void updateViews() {
        // A null title leaves the layout's own text in place.
        if (title != null) {
            textLabel.setText(title);
        }
        icon.setImageResource(iconResId);
        dismissDelayed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped for both null and empty names.
        if (!TextUtils.isEmpty(appSeeScreenName)) {
            appSeeUtils.logScreen(appSeeScreenName);
        }
    }


    // The generated subclass runs this after a delay.
    void dismissDelayed() {
        showOverlay();
    }

    void dismiss() {
        showOverlay();
    }
}
