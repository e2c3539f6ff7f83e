/*
 * Shows a section header in the search list: a title plus an optional clickable text that fires
 * the descriptor's extra callback.
 */
package com.sydera.views.picker.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SearchRowHeaderView extends FrameLayout {

    TextView sectionTitle;
    TextView clear;

    private SearchRowCallback extraCallback;

    public SearchRowHeaderView(Context context) {
        super(context);
    }

    public SearchRowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The clear text is shown only when extraName is non-null; otherwise it is hidden with GONE
     * and the earlier extraCallback is kept, though a GONE view receives no taps.
     */
    public void setLocationData(SearchRowDescriptor rowData) {
        sectionTitle.setText(rowData.getName());

        if (rowData.getExtraName() != null) {
            clear.setVisibility(VISIBLE);
            clear.setText(rowData.getExtraName());
            this.extraCallback = rowData.getExtraCallback();
        } else {
            clear.setVisibility(GONE);
        }
    }

    /**
     * extraCallback is null until a descriptor with extraName has been set, hence the check.
     */
    void notifyExtraCallback() {
        if (extraCallback != null) {
            extraCallback.a();
        }
    }
}
