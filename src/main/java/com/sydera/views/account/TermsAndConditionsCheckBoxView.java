/*
 * A terms-and-conditions checkbox with a link, used for form validation. bindListeners, called by
 * the subclass once the views are bound, clears the error look when the box is checked and opens
 * the terms page when the link is tapped. isTermsAccepted reads the box and also updates the look:
 * unchecked turns it red, checked restores grey. focusError sends accessibility focus to the
 * checkbox. setData stores termsText, and setNavigationProvider must be called before the link
 * does anything.
 */
package com.sydera.views.account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.menu.termsandconditions.TermsAndConditionsFragment_;

public class TermsAndConditionsCheckBoxView extends LinearLayout implements ErrorFocusable {
    /**
     * checkBox and termsLink are set by the subclass after inflation, so they are null until then.
     */
    SCCheckBox checkBox;

    SCTextViewWithCustomLinkStyle termsLink;

    private String termsText;
    private boolean inError;

    private NavigationProvider navigationProvider;

    public void setNavigationProvider(NavigationProvider navigationProvider) {
        this.navigationProvider = navigationProvider;
    }

    public TermsAndConditionsCheckBoxView(Context context) {
        super(context);
    }

    public TermsAndConditionsCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsAndConditionsCheckBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(String termsText) {
        this.termsText = termsText;
    }

    void bindListeners() {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking does not turn on the error state; only isTermsAccepted does that.
            if (isChecked) {
                setNormalState();
            }
        });

        termsLink.setOnLinkClickListener(s -> {
            openTermsPage();
            return true;
        });
    }

    void openTermsPage() {
        // The provider is only checked for null and is not used; without it, tapping the link does
        // nothing.
        if (navigationProvider != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a view's context may not be an Activity.
            SingleFragmentActivity_.intentFor(getContext())
                .fragmentBuilder(new SerializableFragmentBuilder(TermsAndConditionsFragment_.newBuilder()))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        }
    }

    /**
     * Calling this is a validation step with a visible effect: for example, an unchecked box turns
     * the checkbox and link red and returns false.
     */
    public boolean isTermsAccepted() {
        boolean isAccepted = checkBox.isChecked();
        if (isAccepted) {
            setNormalState();
        } else {
            setStateError();
        }
        return isAccepted;
    }

    /**
     * The subclass overrides both state setters so that they run on the main thread.
     */
    protected void setStateError() {
        inError = true;
        checkBox.setButtonDrawable(R.drawable.checkbox_error_unselected);
        checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        termsLink.setTextColor(ContextCompat.getColor (getContext(), R.color.red));
    }

    protected void setNormalState() {
        inError = false;
        checkBox.setButtonDrawable(R.drawable.checkbox);
        checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.grey3));
        termsLink.setTextColor(ContextCompat.getColor (getContext(), R.color.grey3));
    }

    @Override
    public void focusError() {
        // Announces the checkbox to accessibility services so that focus moves to the field that
        // failed.
        checkBox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
