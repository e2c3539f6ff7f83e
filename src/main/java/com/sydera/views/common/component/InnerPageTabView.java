package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sydera.R;

/**
 * Represents a single tab in a list of tabs.  The triangle
 * icon will only be on the tab that is currently selected.
 */
public class InnerPageTabView extends FrameLayout {

    View tabTriangleIndicator;

    MultiStyleTextField tabText;

    /**
     * Constructs a new instance of {@link InnerPageTabView}
     * @param context Context to create the view.
     */
    public InnerPageTabView(Context context) {
        super(context);
    }

    /**
     * Constructs a new instance of {@link InnerPageTabView}
     * @param context Context to create the view.
     * @param attrs Attributes from the inflation.
     */
    public InnerPageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructs a new instance of {@link InnerPageTabView}
     * @param context Context to create the view.
     * @param attrs Attributes from the inflation.
     * @param defStyle Default style to apply to the view.
     */
    public InnerPageTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the text to display on the tab
     * @param text Text to display
     */
    public void setTabText(String text) {
        tabText.setText(text);
        // The content description repeats the tab text so screen readers announce the tab.
        setContentDescription(String.format(getContext().getString(R.string.tab_content_description), text));
        // Made focusable so accessibility navigation can reach the tab.
        setFocusable(true);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The triangle shows only on the selected tab.
        tabTriangleIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Child 1 is the selected style, child 0 the normal style.
        tabText.selectChild(selected ? 1 : 0);
    }
}
