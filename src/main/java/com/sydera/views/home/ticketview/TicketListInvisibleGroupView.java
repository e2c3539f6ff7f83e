/*
 * A RelativeLayout with no behaviour of its own, used as a plain container; its four constructors
 * only forward to the matching RelativeLayout constructors.
 */
package com.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TicketListInvisibleGroupView extends RelativeLayout {

    public TicketListInvisibleGroupView(Context context) {
        super(context);
    }

    public TicketListInvisibleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketListInvisibleGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The constructor taking a default style resource exists in RelativeLayout only from API 21,
     * which the TargetApi annotation records.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TicketListInvisibleGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



}
