/*
 * Shows one FAQ row as a single line of text, filled either from a category entry or from one FAQ
 * item.
 */
package com.sydera.views.faq;

import android.content.Context;
import android.widget.FrameLayout;

import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.Faqs;
import com.sydera.views.common.component.SCTextView;

public class FaqListItemView extends FrameLayout
{
    /**
     * FaqListItemView_ binds this after its layout is inflated, and both setData overloads
     * dereference it, so the view must be bound before either is called.
     */
    SCTextView titleView;

    public FaqListItemView(Context context)
    {
        super(context);
    }

    public void setData(FaqResponse.FaqResponseObj item)
    {
        titleView.setText(item.getCategory());
    }

    public void setData(Faqs faqs)
    {
        titleView.setText(faqs.getTitle());
    }
}
