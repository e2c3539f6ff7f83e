/*
 * Subclass that inflates the address row layout and binds addressText to it. Each constructor
 * calls init, which registers this view as a listener on bindingHolder. The first onFinishInflate
 * inflates the layout and notifies bindingHolder, which calls onViewChanged to look up
 * addressText. build() calls onFinishInflate directly, because a view created in code does not get
 * that call from XML inflation.
 */
package com.sydera.views.account;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectAddressSingleView_
    extends SelectAddressSingleView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures that the layout is inflated only once, even when onFinishInflate is called both by
     * build() and by the framework.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier bindingHolder = new OnViewChangedNotifier();

    public SelectAddressSingleView_(Context context) {
        super(context);
        init();
    }

    public static SelectAddressSingleView build(Context context) {
        SelectAddressSingleView_ instance = new SelectAddressSingleView_(context);
        // Without this call addressText stays null, and setData would throw.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_select_address_single, this);
            bindingHolder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to whichever notifier is current, so bindingHolder is swapped in for
        // the call and the previous one is restored.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(bindingHolder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressText = ((SCTextView) hasViews.internalFindViewById(R.id.text));
    }

}
