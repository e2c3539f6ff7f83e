/*
 * Single line of text in a group fare breakdown, one per passenger class in the group. Its text
 * field is assigned by GroupPassengerClassSingleTextView_ after the layout is inflated.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.sydera.views.common.component.SCTextView;

/**
 * Displays single text line containing detailed info about group passenger class.
 */
public class GroupPassengerClassSingleTextView extends FrameLayout {

    SCTextView text;

    public GroupPassengerClassSingleTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * Null or empty input is ignored, as is any call before text is assigned, so the previous text
     * stays.
     */
    public void setText(String textString) {
        if (text != null && !TextUtils.isEmpty(textString)) {
            text.setText(textString);
        }
    }

}
