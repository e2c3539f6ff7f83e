/*
 * Header row for a ticket group that shows a title and an arrow. setOpen turns the arrow to show
 * the expanded state, and setActive hides the arrow for groups with nothing to open. The fields
 * are filled by MyTicketsExpandableListHeaderView_ after inflation.
 */
package com.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyTicketsExpandableListHeaderView extends RelativeLayout {

    TextView titleView;
    ImageView arrowView;

    public MyTicketsExpandableListHeaderView(Context context) {
        super(context);
    }

    public MyTicketsExpandableListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTicketsExpandableListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyTicketsExpandableListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setOpen(boolean open){
        if (open) {
            // Turning the arrow by 180 degrees points it the other way for an open group; 0
            // restores the closed direction.
            arrowView.setRotation(180);
        }else{
            arrowView.setRotation(0);
        }
    }

    public void setActive(boolean active){
        if (!active) {
            // GONE also removes the arrow's space from the layout, not just its image.
            arrowView.setVisibility(GONE);
        }else{
            arrowView.setVisibility(VISIBLE);
        }
    }

}
