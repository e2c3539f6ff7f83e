/*
 * Attaches SpinnerForm to view_form_spinner. Each constructor registers the instance with its own
 * notifier. The first onFinishInflate inflates the layout into this view and then notifies.
 * onViewChanged binds the error, input, validation icon, spinner and title views by id, then calls
 * reset. The spinner and title are set before that call, so the style and title overrides can use
 * them.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpinnerForm_
    extends SpinnerForm
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = (false);

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SpinnerForm_(Context context) {
        super(context);
        init_();
    }

    public SpinnerForm_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SpinnerForm_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Inflating only once keeps the children from being duplicated on a repeated callback, and
        // super runs each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_form_spinner, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's notifier becomes current just for registration, and the former one is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No type check happens here. A mismatch throws at the assignment, and an id missing from
        // the layout, such as a field this layout lacks, gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = hasViews.internalFindViewById(R.id.tvValidationError);
        inputField = hasViews.internalFindViewById(R.id.editField);
        validationIcon = hasViews.internalFindViewById(R.id.imgValidation);
        spinner = hasViews.internalFindViewById(R.id.spinner);
        titleView = hasViews.internalFindViewById(R.id.tvFieldTitle);
        reset();
    }

}
