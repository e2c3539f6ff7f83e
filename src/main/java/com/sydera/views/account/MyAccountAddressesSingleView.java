/*
 * Displays one saved customer address: an optional nickname, a name line built from the first and
 * last names, the full address, and a billing panel that is visible only for the default billing
 * address.
 */
package com.sydera.views.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.views.common.component.SCTextView;

public class MyAccountAddressesSingleView extends FrameLayout {

    /**
     * These view fields are assigned in MyAccountAddressesSingleView_ and must be bound before
     * setData is called.
     */
    SCTextView nicknameView;

    SCTextView fullAddressView;

    SCTextView nameView;

    ViewGroup billingPanel;

    public MyAccountAddressesSingleView(Context context) {
        super(context);
    }

    public void setData(CustomerAddress address) {
        // Visibility depends only on null, so an empty alias still shows an empty nickname.
        if (address.getAlias() != null) {
            nicknameView.setVisibility(VISIBLE);
            nicknameView.setText(address.getAlias());
        } else {
            nicknameView.setVisibility(GONE);
        }

        String name = "";
        if (!TextUtils.isEmpty(address.getFirstName())) {
            // With first name "Ann" and last name "Lee" the line reads "Ann Lee"; with the first
            // name alone it keeps a trailing space: "Ann ".
            name += address.getFirstName() + " ";
        }

        if (!TextUtils.isEmpty(address.getLastName())) {
            name += address.getLastName();
        }

        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
            nameView.setVisibility(VISIBLE);
        } else {
            nameView.setVisibility(GONE);
        }

        fullAddressView.setText(address.getFullAddress());

        billingPanel.setVisibility(address.isDefaultBillingAddress() ? VISIBLE : GONE);
    }

}
