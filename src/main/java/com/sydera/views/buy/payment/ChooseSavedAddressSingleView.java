/*
 * One row of the saved-address list: a FrameLayout that fills the parent's width, wraps its height
 * and shows a name title and the full address, with selection shown by a check box and background
 * color. Its three view fields are assigned by ChooseSavedAddressSingleView_ after inflation, so
 * setData and applySelection need that done first.
 */
package com.sydera.views.buy.payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydera.R;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextView;

public class ChooseSavedAddressSingleView
    extends FrameLayout
{

    public ChooseSavedAddressSingleView(Context context)
    {
        super(context);
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    SCTextView titleText;

    SCTextView addressText;

    public SCCheckBox checkBox;


    public void setData(CustomerAddress customerAddress)
    {

        // Built by appending: first name F and last name L give "F L", while only a first name
        // leaves a trailing space, "F ".
        String nameText = "";
        if (!TextUtils.isEmpty(customerAddress.getFirstName()))
        {
            nameText = nameText + customerAddress.getFirstName() + " ";
        }
        if (!TextUtils.isEmpty(customerAddress.getLastName()))
        {
            nameText = nameText + customerAddress.getLastName();
        }

        // When both names are empty the title is cleared, so a recycled row does not keep the
        // previous row's name.
        titleText.setText(nameText);

        addressText.setText(customerAddress.getFullAddress());


    }

    public void applySelection(boolean isSelected)
    {
        checkBox.setChecked(isSelected);
        // Both branches set a color, so a recycled row shows the right background for its new
        // state.
        if (isSelected)
        {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue2));
        }
        else
        {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
