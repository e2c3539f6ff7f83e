/*
 * Operations the contact-us presenter calls on its screen: toggling the super-tram options and
 * showing string-resource messages.
 */
package com.sydera.views.menu.contactus;

import android.support.annotation.StringRes;

public interface ContactUsView
{

    void showSuperTramOptions(boolean superTram);

    void showMessage(@StringRes int message);

}
