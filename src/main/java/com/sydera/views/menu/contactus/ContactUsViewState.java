/*
 * Empty view state for the contact-us screen; it has no fields, so parceling carries no data.
 */
package com.sydera.views.menu.contactus;

import com.sydera.logic.mvp.ViewState;

public class ContactUsViewState implements ViewState
{


}
