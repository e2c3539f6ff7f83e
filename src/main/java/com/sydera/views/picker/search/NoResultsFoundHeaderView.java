/*
 * Header shown when a search finds nothing; show and hide switch its separator and info views
 * together, so both must be bound by the subclass before either is called.
 */
package com.sydera.views.picker.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NoResultsFoundHeaderView extends FrameLayout {

    View separatorView;

    View infoTextView;

    public NoResultsFoundHeaderView(Context context) {
        super(context);
    }

    public void setPanelVisibility(int visibility) {
        separatorView.setVisibility(visibility);
        infoTextView.setVisibility(visibility);
    }

    public void show() {
        setPanelVisibility(View.VISIBLE);
    }

    public void hide() {
        setPanelVisibility(View.GONE);
    }

}
