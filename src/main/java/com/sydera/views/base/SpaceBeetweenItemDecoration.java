/*
 * Gives every RecyclerView item the same left, right and bottom padding, and top padding only
 * above the first item, so neighbouring items are separated by a single gap.
 */
package com.sydera.views.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceBeetweenItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceBeetweenItemDecoration(int padding) {
        this.space = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Only the first item gets a top offset, also while it is being removed
        if (viewHolder != null) {
            // Because && binds before ||, with space 8 an item at position 0, or an item without a
            // position whose old position was 0, gets top 8, and every other item gets top 0.
            if (viewHolder.getAdapterPosition() == 0 || viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION && viewHolder.getOldPosition() == 0) {
                outRect.top = space;
            }
        }

        outRect.bottom = space;
        outRect.left = space;
        outRect.right = space;
    }
}
