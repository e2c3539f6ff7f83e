package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sydera.R;

/**
 * View for the list of tabs.
 *
 */
public class InnerPageTabsBar extends FrameLayout {

    LayoutInflater layoutInflater;

    LinearLayout tabsPanel;

    private int nextTabNumber = 0;

    private View selectedTab;

    private OnTabSelectedListener tabSelectedListener;

    /**
     * Constructs a new instance of {@link InnerPageTabsBar}
     * @param context Context to create the view.
     */
    public InnerPageTabsBar(Context context) {
        super(context);
    }

    /**
     * Constructs a new instance of {@link InnerPageTabsBar}
     * @param context Context to create the view.
     * @param attrs Attributes from the inflation.
     */
    public InnerPageTabsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructs a new instance of {@link InnerPageTabsBar}
     * @param context Context to create the view.
     * @param attrs Attributes from the inflation.
     * @param defStyle Default style to apply to the view.
     */
    public InnerPageTabsBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the listener to be used to listen for when a tab is selected.
     * @param tabSelectedListener A listener for when tabs are selected.
     */
    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Adds a tab to the set of tabs.
     * @param tabText Text to display on the tab.
     */
    public void addTab(String tabText) {

        // Separators go only between tabs, so the panel holds tab, separator, tab and so on.
        if (tabsPanel.getChildCount() > 0) {
            View triangles = layoutInflater.inflate(R.layout.view_tabs_with_triangles_separator, tabsPanel, false);
            tabsPanel.addView(triangles);
        }

        View innerPageTabView = createTabView(tabText);

        // Zero width with weight 1 gives every tab an equal share of the width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        tabsPanel.addView(innerPageTabView, params);

        // Tab numbers count only tabs, not separators, starting at 0 in order of addTab calls.
        innerPageTabView.setTag(R.id.tab_number, nextTabNumber++);
        innerPageTabView.setOnClickListener(this::selectTab);
    }

    /**
     * Unselects the currently selected tab, or does nothing if no tab is currently selected
     * and sets the given {@code tab} to be selected.  Triggers listener if it's attached.
     * @param tab The tab that's to be selected.
     */
    private void selectTab(View tab) {

        if (selectedTab != null) {
            // Exactly one tab stays selected; selecting the same tab again still notifies the
            // listener.
            selectedTab.setSelected(false);
        }

        tab.setSelected(true);
        selectedTab = tab;

        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected((int) tab.getTag(R.id.tab_number));
        }
    }

    /**
     * Triggers what should happen after a tab has been selected.
     */
    public interface OnTabSelectedListener {

        /**
         * Called when the user selects a tab.
         * @param tabNumber The zero-based number of the tab the user selected to select (i.e.
         * for the first tab, it would be zero, and the second tab, it would be one).  Same order as
         * the calls to {@link #addTab(String)} were made.
         */
        void onTabSelected(int tabNumber);
    }

    /**
     * Creates a view for a tab so a listener can be subscribed to it before being made visible.
     * @param tabText The text to display on the tab.
     * @return The tab view (which has already had it's text set).
     */
    private View createTabView(String tabText) {
        InnerPageTabView innerPageTabView = InnerPageTabView_.build(getContext());
        innerPageTabView.setTabText(tabText);
        return innerPageTabView;
    }

    /**
     * Selects the tab specified by {@code tabNumber} out of {@code childCount} tabs.
     * @param tabNumber The zero-based index of the tab to select (i.e. for the first
     * tab, it would be zero, and the second tab, it would be one).  Same order as
     * the calls to {@link #addTab(String)} were made.
     */
    public void setSelectedTab(int tabNumber) {

        // Separators are skipped by the type check; a number that matches no tab selects nothing.
        for (int i = 0; i < tabsPanel.getChildCount(); i++) {
            View child = tabsPanel.getChildAt(i);

            if (child instanceof InnerPageTabView) {
                // The tag is a boxed Integer, so equals compares it with the autoboxed tabNumber.
                if (child.getTag(R.id.tab_number).equals(tabNumber)) {
                    selectTab(child);
                }
            }
        }
    }
}
