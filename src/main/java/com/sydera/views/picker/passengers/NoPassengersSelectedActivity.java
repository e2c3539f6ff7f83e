/*
 * Alert screen that reports "morePassengersAlert" to appSeeUtils on every resume. closeActivity
 * only calls finish.
 */
package com.sydera.views.picker.passengers;

import com.sydera.views.common.SCActivity;

public class NoPassengersSelectedActivity extends SCActivity
{


    @Override
    protected void onResume()
    {
        super.onResume();

        appSeeUtils.startScreen("morePassengersAlert");
    }

    void closeActivity()
    {
        finish();
    }

    void onPanelTouched()
    {
        //catch all the touches on the panel
    }
}
