/*
 * Renders a favourites section as a title bar, a first row, a second row and a "more" area, filled
 * with FavouritesSingleRowView rows from one or two delegates. The container fields are filled by
 * FavouritesSingleMainView_ after inflation, so setData and the progress methods need the layout
 * inflated first. The one-delegate setData spreads the delegate's list over the three areas and
 * shows the less/more toggle from three items up. The two-delegate form puts element 0 of each
 * delegate into the first and second rows. showRowProgress and hideRowProgress address those two
 * rows by ChildIndex, and toggleMore flips the more area and its button.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.home.FavouritesDelegate;

public class FavouritesSingleMainView extends RelativeLayout {
    /**
     * Maps the two fixed rows to the numbers the progress methods take: HOME is the first row (0)
     * and WORK the second (1).
     */
    public static enum ChildIndex {
        HOME(0), WORK(1);
        private int childIndex;

        public int getChildIndex() {
            return childIndex;
        }

        ChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }
    }

    LinearLayout firstRowContainer;
    LinearLayout titlePanel;
    LinearLayout secondRowContainer;
    LinearLayout moreContainer;
    TextView sectionTitle;

    SCButton lessMoreButton;

    ViewGroup lessMorePanel;

    public FavouritesSingleMainView(Context context) {
        super(context);
    }

    public FavouritesSingleMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavouritesSingleMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(FavouritesDelegate favouritesDelegate) {
        // Clearing first lets setData run again on refresh without stacking old rows under new
        // ones.
        if (firstRowContainer.getChildCount() > 0)
            firstRowContainer.removeAllViews();
        if (secondRowContainer.getChildCount() > 0)
            secondRowContainer.removeAllViews();
        if (moreContainer.getChildCount() > 0)
            moreContainer.removeAllViews();

        sectionTitle.setText(favouritesDelegate.getSectionTitleResId());
        titlePanel.setBackgroundResource(favouritesDelegate.getSectionTitleBG());

        // The toggle appears only when something lands in the more area: 2 items fill rows one and
        // two and hide it, while 3 items put the third in the more area and show it.
        if (favouritesDelegate.getFavouritesElement().size() < 3) {
            lessMorePanel.setVisibility(GONE);
        } else {
            lessMorePanel.setVisibility(VISIBLE);
        }

        // first element goes to the first row, the second to the second row, the rest to the expandable section
        for (int i = 0; i < favouritesDelegate.getFavouritesElement().size(); i++) {
            FavouritesSingleRowView rowView = FavouritesSingleRowView_.newInstance(getContext());
            // A null title marks a two-line row, such as a journey, so it gets top and bottom text
            // instead.
            if (favouritesDelegate.getFavouritesElement().get(i).getTitle() != null) {
                rowView.setData(favouritesDelegate, i);
            } else {
                rowView.setDataDoubleText(favouritesDelegate, i);
            }
            if (i == 0) {
                firstRowContainer.addView(rowView);
            } else if (i < 2) {
                secondRowContainer.addView(rowView);
            } else {
                moreContainer.addView(rowView);
            }
        }
    }

    /**
     * Title text and background come from firstDelegate only; secondDelegate supplies just its
     * row.
     */
    public void setData(FavouritesDelegate firstDelegate, FavouritesDelegate secondDelegate) {
        if (firstRowContainer.getChildCount() > 0)
            firstRowContainer.removeAllViews();
        if (secondRowContainer.getChildCount() > 0)
            secondRowContainer.removeAllViews();

        sectionTitle.setText(firstDelegate.getSectionTitleResId());
        titlePanel.setBackgroundResource(firstDelegate.getSectionTitleBG());

        FavouritesSingleRowView rowView = FavouritesSingleRowView_.newInstance(getContext());
        rowView.setData(firstDelegate, 0);
        // Set after setData to override its index-based divider rule: both rows use index 0, so
        // without this call the second row would have no divider.
        rowView.setDividerVisible(false);
        firstRowContainer.addView(rowView);

        FavouritesSingleRowView rowView2 = FavouritesSingleRowView_.newInstance(getContext());
        rowView2.setData(secondDelegate, 0);
        rowView2.setDividerVisible(true);
        secondRowContainer.addView(rowView2);

        // Two fixed rows never use the more area, so the toggle stays hidden.
        lessMorePanel.setVisibility(GONE);
    }

    public void showRowProgress(int index) {
        // Only the first child of each row container is touched, and any index other than 0 or 1
        // does nothing. The cast relies on the child being a FavouritesSingleRowView, as setData
        // adds.
        if (index == ChildIndex.HOME.getChildIndex()) {
            if (firstRowContainer != null && firstRowContainer.getChildAt(0) != null) {
                ((FavouritesSingleRowView) firstRowContainer.getChildAt(0)).showProgress();
            }
        } else if (index == ChildIndex.WORK.getChildIndex()) {
            if (secondRowContainer != null && secondRowContainer.getChildAt(0) != null) {
                ((FavouritesSingleRowView) secondRowContainer.getChildAt(0)).showProgress();
            }
        }
    }

    public void hideRowProgress(int index) {
        // Mirrors showRowProgress, with the same null checks for a container or row not yet
        // present.
        if (index == ChildIndex.HOME.getChildIndex()) {
            if (firstRowContainer != null && firstRowContainer.getChildAt(0) != null) {
                ((FavouritesSingleRowView) firstRowContainer.getChildAt(0)).hideProgress();
            }
        } else if (index == ChildIndex.WORK.getChildIndex()) {
            if (secondRowContainer != null && secondRowContainer.getChildAt(0) != null) {
                ((FavouritesSingleRowView) secondRowContainer.getChildAt(0)).hideProgress();
            }
        }
    }

    void toggleMore() {
        // The container's visibility is the only state kept: GONE counts as collapsed and any
        // other value as expanded.
        if (moreContainer.getVisibility() == GONE) {
            expandMore();
        } else {
            collapseMore();
        }
    }

    /**
     * Text and chevron change together so the button names what the next tap does: expanded shows
     * "less" with an up chevron.
     */
    private void expandMore() {
        moreContainer.setVisibility(VISIBLE);
        lessMoreButton.setText(R.string.less);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.global_icon_chevronblue_up);
        lessMoreButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    private void collapseMore() {
        // Collapsed shows "More" with a down chevron, reversing expandMore.
        moreContainer.setVisibility(GONE);
        lessMoreButton.setText(R.string.More);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.global_icon_chevronblue_down);
        lessMoreButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
