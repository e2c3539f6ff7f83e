/*
 * Concrete form of ManualAddressView that inflates view_manual_address into itself and binds the
 * parent's six field references by view id. After binding it runs setUpForm, and it routes
 * setPostcodeStartText through b_2.a.
 */
package com.sydera.views.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfErrorTopField;
import com.sydera.views.field.SpinnerForm;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class ManualAddressView_
        extends ManualAddressView
        implements a_2, b {


    /**
     * Guards onFinishInflate so the layout is inflated into this view at most once per instance.
     */
    private boolean viewInflated = false;

    private final c viewChangedNotifier = new c();

    public ManualAddressView_(Context context) {
        super(context);
        init_();
    }

    public ManualAddressView_(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ManualAddressView_(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ManualAddressView_(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            View.inflate(getContext(), R.layout.view_manual_address, this);
            viewChangedNotifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * Called by every constructor after the parent constructor. It passes viewChangedNotifier to
     * c.a, hands this to c.a, then passes back the value the first call returned.
     */
    private void init_() {
        c previousNotifier = c.a(viewChangedNotifier);
        c.a((b) this);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatch fails with
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }

    @Override
    public void a(a_2 finder) {
        addressLineOneField = (FormEditField) finder.a(R.id.fieldAddressOne);
        addressLineTwoField = (FormEditField) finder.a(R.id.fieldAddressTwo);
        townField = (FormEditField) finder.a(R.id.fieldTownStar);
        countyField = (FormEditField) finder.a(R.id.fieldCounty);
        postCodeField = (FormEditHalfErrorTopField) finder.a(R.id.fieldPostCodeStar);
        countrySpinnerField = (SpinnerForm) finder.a(R.id.countrySpinner);
        // Must follow the assignments, because setUpForm dereferences all six fields; each id must
        // resolve to a view of the cast type.
        setUpForm();
    }

    @Override
    void setPostcodeStartText(final String postcodeText) {

        b_2.a("", new Runnable() {
            @Override
            public void run() {
                ManualAddressView_.super.setPostcodeStartText(postcodeText);
            }
        }, 0);

    }

}
