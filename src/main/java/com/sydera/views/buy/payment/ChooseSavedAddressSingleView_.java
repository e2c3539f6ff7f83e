/*
 * Subclass that builds the address row in code. create constructs the view and calls
 * onFinishInflate itself, which inflates view_choose_saved_address_single into the row once and
 * then assigns the check box and text fields in a(a_2).
 */
package com.sydera.views.buy.payment;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class ChooseSavedAddressSingleView_ extends ChooseSavedAddressSingleView implements a_2, b
{

    private boolean initialized = false;
    private final c bindingHelper = new c();

    public ChooseSavedAddressSingleView_(Context context) {
        super(context);
        initAnnotations();
    }

    public static ChooseSavedAddressSingleView create(Context context) {
        ChooseSavedAddressSingleView_ instance = new ChooseSavedAddressSingleView_(context);
        // Called by hand because a view made with new, rather than inflated from XML, does not get
        // onFinishInflate from an inflater.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the inflation to a single time even if onFinishInflate is called again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_choose_saved_address_single, this);
            bindingHelper.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void initAnnotations() {
        c oldContext = c.a(bindingHelper);
        c.a((b) this);
        c.a(oldContext);
    }

    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        checkBox = (SCCheckBox) hasViews.a(R.id.cbAddress);
        titleText = (SCTextView) hasViews.a(R.id.title);
        addressText = (SCTextView) hasViews.a(R.id.addresses);
    }
}
