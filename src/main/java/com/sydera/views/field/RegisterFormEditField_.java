/*
 * Connects RegisterFormEditField to view_register_form_field. Constructors register the instance
 * on its own change notifier, and the first onFinishInflate inflates the layout into this view and
 * fires that notifier. onViewChanged binds the error, input, validation icon and title views by id
 * and then calls reset, so these references exist before reset runs.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterFormEditField_
    extends RegisterFormEditField
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = (false);

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RegisterFormEditField_(Context context) {
        super(context);
        init_();
    }

    public RegisterFormEditField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RegisterFormEditField_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Inflation happens only once per instance even if this callback repeats. The superclass
        // callback runs every time, after the children exist.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_register_form_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is made current only while the listener registers. The previous
        // one is put back so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast: a wrong view type shows up as ClassCastException at the assignment in
        // onViewChanged.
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
