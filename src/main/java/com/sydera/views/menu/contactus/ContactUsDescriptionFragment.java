/*
 * Screen that shows the contact_us title and a description text. The text is built as HTML from a
 * template string filled with the contact form URL, and its links are made tappable.
 */
package com.sydera.views.menu.contactus;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.base.BaseFragmentWithTopBar;

public class ContactUsDescriptionFragment extends BaseFragmentWithTopBar {
    TextView title;
    TextView description;

    @Override
    public String getTitle() {
        return getString(R.string.contact_us);
    }

    @Override
    public String getGoogleTagName() {
        return getString(R.string.there_s_something_wrong_with_the_app);
    };

    void setUpDescription() {
        // Without LinkMovementMethod, the links in the Spanned text would show but would not
        // respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned html = Html.fromHtml(getString(R.string.contact_us_details_message, getString(R.string.sc_contact_form_url)));
        description.setText(html);
    }

    @Override
    public void onResume() {
        // The screen is logged before super.onResume, and the open-screen tag is sent after it.
        appSeeUtils.logScreen("appFormDetails");
        super.onResume();

        sendOpenScreenTag();
    }
    }
