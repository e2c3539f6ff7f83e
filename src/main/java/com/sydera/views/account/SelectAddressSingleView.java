/*
 * Shows one address as a single line of text. When line1 is present, line1, line2 and town are
 * joined with ", ", so line1 "1 High St" and town "Leeds" give "1 High St, Leeds". Without line1
 * the whole text is used, and when both are empty the text is "". addressText is bound by the
 * subclass.
 */
package com.sydera.views.account;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.views.common.component.SCTextView;

public class SelectAddressSingleView extends LinearLayout {

    SCTextView addressText;


    public SelectAddressSingleView(Context context) {
        super(context);
    }

    /**
     * address must not be null. When line1 is present but town is empty, the result ends with ",
     * ".
     */
    public void setData(PCAAddress address) {
        String text = "";
        if (!TextUtils.isEmpty(address.getLine1())) {
            text = address.getLine1() + ", ";
            if (!TextUtils.isEmpty(address.getLine2())) {
                text += address.getLine2() + ", ";
            }
            if (!TextUtils.isEmpty(address.getTown())) {
                text += address.getTown();
            }
        } else if (!TextUtils.isEmpty(address.getText())) {
            text = address.getText();
        }
        addressText.setText(text);
    }
}
