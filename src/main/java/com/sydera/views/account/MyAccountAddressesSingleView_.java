/*
 * Builds the address row in code. build creates the view and then calls onFinishInflate itself,
 * which inflates view_my_account_addresses_single into this FrameLayout once and passes the view
 * to onViewChangedNotifier_. a(org.a.a.c.a_2) binds the four fields that setData uses, looking
 * each up through a(int) on this view.
 */
package com.sydera.views.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

public final class MyAccountAddressesSingleView_ extends MyAccountAddressesSingleView implements org.a.a.c.a_2, org.a.a.c.b {

    /**
     * Guards against a second onFinishInflate call adding the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final org.a.a.c.c onViewChangedNotifier_ = new org.a.a.c.c();

    public MyAccountAddressesSingleView_(Context context) {
        super(context);
        registerViewChangeListener();
    }

    public static MyAccountAddressesSingleView build(Context context) {
        MyAccountAddressesSingleView_ instance = new MyAccountAddressesSingleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_my_account_addresses_single, this);
            onViewChangedNotifier_.a((org.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    private void registerViewChangeListener() {
        // The value the first static call returns is handed back afterwards, so this view's
        // notifier is in place only while the view registers itself.
        org.a.a.c.c previousNotifier = org.a.a.c.c.a(onViewChangedNotifier_);
        org.a.a.c.c.a((org.a.a.c.b) this);
        org.a.a.c.c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // The search runs on this view itself, so children are found only after the layout has
        // been inflated into it.
        return ((T) findViewById(id));
    }

    @Override
    public void a(org.a.a.c.a_2 hasViews) {
        this.billingPanel = ((ViewGroup) hasViews.a(R.id.billingAddressPanel));
        this.nicknameView = ((SCTextView) hasViews.a(R.id.nickname));
        this.fullAddressView = ((SCTextView) hasViews.a(R.id.address));
        this.nameView = ((SCTextView) hasViews.a(R.id.firstAndLastName));
    }

}
