/*
 * Alert screen whose two exits give different results: dismissing returns RESULT_OK with
 * extra_should_save set to false, while cancelling sends a tag and finishes with RESULT_CANCELED,
 * so the caller tells them apart by result code.
 */
package com.sydera.views.buy.payment;

import android.app.Activity;
import android.content.Intent;

import com.sydera.views.base.BaseFragmentWithTopBar;

public class DoYouWantToSaveNewCardAlertFragment extends BaseFragmentWithTopBar
{

    @Override
    public void onResume()
    {
        super.onResume();

        appSeeUtils.logScreen("abandonNewCardAlert");
    }

    void dismissWithoutSaving()
    {
        returnNoSaveResult();
    }

    void onCancelClicked()
    {
        getBrivivelTagManager().sendTag("cancelAddCardClickEvent", null);
        finishWithResultCode(Activity.RESULT_CANCELED);
    }

    private void returnNoSaveResult()
    {
        Intent intentData = new Intent();
        intentData.putExtra("extra_should_save", false);
        finishWithResult(Activity.RESULT_OK, intentData);
    }

    void noOp()
    {
    }
}
