/*
 * Subclass that inflates the terms checkbox layout, binds its views and makes the state setters
 * run on the main thread. Each constructor calls init, which registers the view on bindingHolder.
 * The first onFinishInflate inflates the layout and notifies bindingHolder, so onViewChanged looks
 * up checkBox and termsLink and then calls bindListeners. setStateError and setNormalState call
 * the parent version directly on the main thread and otherwise post it through UiThreadExecutor
 * with no delay.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TermsAndConditionsCheckBoxView_
    extends TermsAndConditionsCheckBoxView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents the layout from being inflated a second time when onFinishInflate runs more than
     * once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier bindingHolder = new OnViewChangedNotifier();

    public TermsAndConditionsCheckBoxView_(Context context) {
        super(context);
        init();
    }

    public TermsAndConditionsCheckBoxView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TermsAndConditionsCheckBoxView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_terms_and_conditions_check_box, this);
            bindingHolder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration attaches to the current notifier, so bindingHolder is made current for the
        // call and the previous notifier is restored.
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
        checkBox = ((SCCheckBox) hasViews.internalFindViewById(R.id.checkbox));
        termsLink = ((SCTextViewWithCustomLinkStyle) hasViews.internalFindViewById(R.id.termsAndConditions));
        // Both views must be found before this call, because bindListeners sets listeners on each.
        bindListeners();
    }

    // State changes always run on the main thread.
    @Override
    protected void setStateError() {
        // Compares the calling thread with the main looper's thread to decide whether the view can
        // be touched now.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setStateError();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The qualified super call runs the parent's version, not this override, so
                    // the posted task does not check or post again.
                    TermsAndConditionsCheckBoxView_.super.setStateError();
                }

            }
            , 0L);
        }
    }

    @Override
    protected void setNormalState() {
        // On a background thread, the state change happens later, so a read right after this call
        // may still see the old look.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setNormalState();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // Calls the parent's setter directly so that the posted task does not re-enter
                    // this override.
                    TermsAndConditionsCheckBoxView_.super.setNormalState();
                }

            }
            , 0L);
        }
    }

}
