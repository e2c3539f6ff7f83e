/*
 * Binds MoreLinesField to its layout. Each constructor registers the instance as a view-change
 * listener on its own notifier. The first onFinishInflate inflates view_more_lines_form_field into
 * this view and then fires that notifier. onViewChanged looks up the error, input, validation
 * icon, hint and title views by id and only then calls reset, so those fields are set before reset
 * can use them.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreLinesField_
    extends MoreLinesField
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = (false);

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MoreLinesField_(Context context) {
        super(context);
        init_();
    }

    public MoreLinesField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MoreLinesField_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being added twice if this callback runs again, while
        // super still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_more_lines_form_field, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this instance's own only while registering
        // and then restored, so the listener lands on onViewChangedNotifier_ and any outer
        // notifier stays in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = hasViews.internalFindViewById(R.id.tvValidationError);
        inputField = hasViews.internalFindViewById(R.id.editField);
        validationIcon = hasViews.internalFindViewById(R.id.imgValidation);
        hintView = ((SCTextView) hasViews.internalFindViewById(R.id.textHint));
        titleView = hasViews.internalFindViewById(R.id.tvFieldTitle);
        reset();
    }

}
