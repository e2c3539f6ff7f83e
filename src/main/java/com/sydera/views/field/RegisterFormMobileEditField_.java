/*
 * Ties RegisterFormMobileEditField to view_register_form_mobile_field. Each constructor makes the
 * instance a listener on its private notifier. The first onFinishInflate adds the layout's
 * children to this view and notifies. onViewChanged then resolves the error text, input,
 * validation icon and title views by id before calling reset, so reset sees bound views.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterFormMobileEditField_
    extends RegisterFormMobileEditField
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = (false);

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RegisterFormMobileEditField_(Context context) {
        super(context);
        init_();
    }

    public RegisterFormMobileEditField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RegisterFormMobileEditField_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Guarded so a repeated onFinishInflate does not add a second copy of the layout. The call
        // to super happens whether or not inflation ran.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_register_form_mobile_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through the static current notifier, so this one is installed briefly
        // and the prior notifier restored, leaving other views untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic cast is not checked here. A mismatched type throws at the caller's
        // assignment, and an unknown id yields null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = hasViews.internalFindViewById(R.id.tvValidationError);
        inputField = hasViews.internalFindViewById(R.id.editField);
        validationIcon = hasViews.internalFindViewById(R.id.imgValidation);
        titleView = hasViews.internalFindViewById(R.id.tvFieldTitle);
        reset();
    }

}
