/*
 * Holds the overlay content for the heads-up service: setData writes the title and text into two
 * SCTextView fields. HeadsUpNotificationView_'s a(a_2) assigns those fields from its inflated
 * layout, so setData needs a HeadsUpNotificationView_ whose layout has been inflated.
 */
package com.sydera.views.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sydera.views.common.component.SCTextView;

public class HeadsUpNotificationView extends FrameLayout {

    SCTextView titleView;

    SCTextView textView;

    public HeadsUpNotificationView(Context context) {
        super(context);
    }

    public HeadsUpNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadsUpNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String title, String text) {
        titleView.setText(title);
        textView.setText(text);
    }
}
