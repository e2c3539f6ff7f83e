/*
 * Header row for a ticket section, showing a title and an arrow. The arrow is hidden for empty
 * sections and rotated 180 degrees when the section is open. The create factory builds the view in
 * code and calls onFinishInflate itself to load the layout and find both children. setTitle,
 * setOpen and setActive depend on that having run first.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivel.sydera.views.common.component.SCTextView;

public class MyTicketsExpandableListHeaderView extends RelativeLayout {

    SCTextView titleView;
    ImageView arrowImage;



    /**
     * Keeps the layout from being inflated twice, since onFinishInflate runs from create and can
     * also be called by the framework for a view built from XML.
     */
    private boolean inflated = false;

    public MyTicketsExpandableListHeaderView(Context context) {
        super(context);
    }

    public static MyTicketsExpandableListHeaderView create(Context context) {
        MyTicketsExpandableListHeaderView myTicketsExpandableListHeaderView = new MyTicketsExpandableListHeaderView(context);
        myTicketsExpandableListHeaderView.onFinishInflate();
        return myTicketsExpandableListHeaderView;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), 2131493080, this);
            titleView = (SCTextView) findViewById(2131297828);
            arrowImage = (ImageView) findViewById(2131296393);
        }
        super.onFinishInflate();
    }

    public void setActive(boolean active) {
        if (!active) {
            arrowImage.setVisibility(View.GONE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
        }
    }

    public void setOpen(boolean open){
        if (open){
            // Rotation is absolute rather than added, so repeating a call with the same value
            // leaves the arrow where it is.
            arrowImage.setRotation(180);
        }else{
            arrowImage.setRotation(0);
        }
    }

    public MyTicketsExpandableListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTicketsExpandableListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
