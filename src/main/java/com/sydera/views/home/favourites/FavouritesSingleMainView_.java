/*
 * Binds FavouritesSingleMainView to the view_favourites_single_main layout. The first
 * onFinishInflate inflates the layout into this view and fires the private notifier. Its
 * onViewChanged callback fills the row containers, title views and less/more controls, and wires
 * the toggle. Constructors only register the listener, so the fields stay null until inflation.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.SCButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavouritesSingleMainView_ extends FavouritesSingleMainView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first inflate so that a repeated onFinishInflate neither inflates twice nor
     * re-binds the fields.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FavouritesSingleMainView_(Context context) {
        super(context);
        initInjections();
    }

    public FavouritesSingleMainView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjections();
    }

    public FavouritesSingleMainView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjections();
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.view_favourites_single_main, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initInjections() {
        // Swaps in this view's notifier just for the registration and restores the previous one,
        // tying the listener to this instance only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast relies on the layout id holding that view type; a mismatch throws
        // ClassCastException here.
        firstRowContainer = (LinearLayout)hasViews.internalFindViewById(R.id.favouritesFirstSingleViewContainer);
        titlePanel = (LinearLayout)hasViews.internalFindViewById(R.id.favouritesSectionTitlePanel);
        secondRowContainer = (LinearLayout)hasViews.internalFindViewById(R.id.favouritesSingleViewContainer);
        moreContainer = (LinearLayout)hasViews.internalFindViewById(R.id.favouritesSingleViewContainerMore);
        sectionTitle = (TextView)hasViews.internalFindViewById(R.id.sectionTitle);
        lessMoreButton = (SCButton)hasViews.internalFindViewById(R.id.btnLessMore);
        lessMorePanel = (ViewGroup) hasViews.internalFindViewById(R.id.lessMorePanel);
        // When the layout has no such panel, no click handler is set and the more area cannot be
        // toggled by tapping.
        if (lessMorePanel != null) {
            lessMorePanel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the panel, not just the button, toggles the more area.
                    FavouritesSingleMainView_.this.toggleMore();
                }
            });
        }
    }
}
