/*
 * Supplies ContactUsPresenter instances built through ContactUsPresenter_, which fills in their
 * managers from the stored context; getPresenterClass reports the type produced.
 */
package com.sydera.views.menu.contactus;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;

public class ContactUsPresenterFactory extends PresenterFactoryBaseContext
{

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createPresenter4();
    }

    public ContactUsPresenterFactory(@NonNull Context context) {
        super(context);
    }

    @NonNull
    public ContactUsPresenter createPresenter4()
    {
        // getInstance constructs a new presenter on each call, so no instance is shared.
        return ContactUsPresenter_.getInstance(context);
    }

    @Override
    public Class<ContactUsPresenter> getPresenterClass()
    {
        return ContactUsPresenter.class;
    }
}
