/*
 * A RecyclerView decoration that adds a fixed spacing to the left, right and bottom of every item,
 * and to the top of the first item only.
 */
package com.brivivel.sydera.views.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceBeetweenItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpaceBeetweenItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // An adapter position of -1 means the item's position is no longer known, for example
        // while it is being removed. An old position of 0 keeps the top gap while the first row
        // animates out.
        if (viewHolder != null && (viewHolder.getAdapterPosition() == 0 || (viewHolder.getAdapterPosition() == -1 && viewHolder.getOldPosition() == 0))) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
