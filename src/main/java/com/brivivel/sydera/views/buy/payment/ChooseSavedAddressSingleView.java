/*
 * Row view for one saved address: a checkbox, a name title and an address line inside a
 * FrameLayout. create builds the view in code and calls onFinishInflate itself, which inflates the
 * child layout and finds the three child views. setData fills the text, and setSelectedState ticks
 * the box and switches the background colour. Both setters need create, or XML inflation, to have
 * run first, because the child fields are null until then.
 */
package com.brivivel.sydera.views.buy.payment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.appsflyer.R;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.utils.ResUtilsKt;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;

public class ChooseSavedAddressSingleView extends FrameLayout {

    private boolean inflated = false;
    public SCCheckBox checkBox;
    SCTextView titleView;
    SCTextView addressView;

    public ChooseSavedAddressSingleView(Context context) {
        super(context);
        // Full width and content height are set here because a view built in code gets no layout
        // parameters from XML.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public static ChooseSavedAddressSingleView create(Context context) {
        ChooseSavedAddressSingleView ccaV = new ChooseSavedAddressSingleView(context);
        // The framework only calls onFinishInflate after XML inflation, so a view made in code
        // calls it here to get its children.
        ccaV.onFinishInflate();
        return ccaV;
    }

    public void setSelectedState(boolean selected) {
        checkBox.setChecked(selected);

        if (selected) {
            // Selected rows take their colour from a theme attribute, while unselected rows use a
            // fixed colour resource.
            setBackgroundColor(ResUtilsKt.getColorIntByAttribute(getContext(), 2130968674));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.choose_saved_address_single_value));
        }
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the child layout into this view again.
        if (!inflated) {
            inflated = true;

            inflate(getContext(), 2131493236, this);

            checkBox = this.findViewById(2131296572);
            titleView = this.findViewById(R.id.title);
            addressView = this.findViewById(2131296350);
        }
        super.onFinishInflate();
    }

    public void setData(CustomerAddress customerAddress) {
        // Example: first name "Ann" with last name "Lee" gives "Ann Lee". A first name alone gives
        // "Ann " with a trailing space, and a last name alone gives "Lee".
        String title = (!TextUtils.isEmpty(customerAddress.getFirstName()) ? customerAddress.getFirstName() + " " : "") +
                (!TextUtils.isEmpty(customerAddress.getLastName()) ? customerAddress.getLastName() : "");

        // With no name the title is cleared, so a reused row does not keep an earlier
        // address's name.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setText("");

        addressView.setText(customerAddress.getFullAddress());
    }
}
