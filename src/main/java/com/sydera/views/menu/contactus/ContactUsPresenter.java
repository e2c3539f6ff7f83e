/*
 * Decides what the contact-us view shows for the user's current ticket area. checkLocation reads
 * the area code, maps it to an operator code, and reads that operator's feedback code from cached
 * dynamic settings. It then toggles the super-tram options and shows a message resource unless a
 * feedback code exists. ContactUsPresenter_ assigns the three manager fields before use.
 */
package com.sydera.views.menu.contactus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.ViewState;

public class ContactUsPresenter extends BasePresenter
{

    SecureUserInfoManager secureUserInfo;
    MobileSecureApiManager mobileSecureApi;
    OperatorsManagerDB operatorsManager;

    @Override
    @NonNull
    protected ViewState createViewState()
    {
        return createContactUsViewState();
    }

    @Override
    protected void onFirstBind(ViewState state)
    {
        // The cast relies on createViewState having produced a ContactUsViewState.
        attachViewState((ContactUsViewState) state);
    }

    protected void attachViewState(ContactUsViewState state)
    {
        super.onFirstBind(state);
        Log.v("ContactUsPresenter", "onViewAttached");
    }

    @Override
    public void unbind()
    {
        super.unbind();
        Log.v("ContactUsPresenter", "onViewDetached");
    }

    @Override
    protected void dispose()
    {
        super.dispose();
        Log.v("ContactUsPresenter", "onDestroyed");
    }

    public void checkLocation()
    {
        String areaCode = secureUserInfo.getTicketAreaCodeFromMyLocation();
        int defaultNetwork = R.string.not_operate_in_location;
        // -1 means no message. A non-empty code with a feedback code shows nothing, and one
        // without shows not_operate_in_location. A null or empty code shows please_set_location
        // when the city name is null and not_operate_in_location otherwise.
        int showMessageRes = defaultNetwork;

        if (areaCode != null && !areaCode.equals(""))
        {
            String feedbackCode = findFeedbackCode(areaCode);
            if (feedbackCode != null) // no message when a feedback code exists
            {
                showMessageRes = -1;
            }

            // Only the exact code SHD turns the super-tram options on; the toggle is called for
            // every non-empty area code and never when the code is missing.
            boolean isSuperTram = "SHD".equals(areaCode);
            ((ContactUsView) view).showSuperTramOptions(isSuperTram);
        }
        else
        {
            if (secureUserInfo.getTicketAreaCityName() == null)
                showMessageRes = R.string.please_set_location;
        }

        if (showMessageRes != -1)
            ((ContactUsView) view).showMessage(showMessageRes);
    }

    @Nullable
    private String findFeedbackCode(String areaCode)
    {
        // checkLocation rejects only the empty string, so a code of spaces reaches here and
        // returns null, which leads to not_operate_in_location and super-tram options off.
        if (areaCode == null || areaCode.trim().equals(""))
            return null;

        String opco = operatorsManager.findOpcoCode(areaCode);
        return mobileSecureApi.getDynamicSettingsFromCache().getFeedbackCode(opco);
    }

    @NonNull
    protected ContactUsViewState createContactUsViewState()
    {
        return new ContactUsViewState();
    }
}
