/*
 * Binds BundleBoxInsideTicketView through AndroidAnnotations. The constructors register the box
 * with its own notifier. onFinishInflate inflates view_bundle_discount_boxes into it once and
 * fires that notifier, and onViewChanged fills the view fields and then calls onViewsBound. There
 * is no build method, so the binding only happens when the framework or a caller invokes
 * onFinishInflate.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BundleBoxInsideTicketView_
    extends BundleBoxInsideTicketView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation if onFinishInflate is called again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BundleBoxInsideTicketView_(Context context) {
        super(context);
        initInjection();
    }

    public BundleBoxInsideTicketView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public BundleBoxInsideTicketView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_bundle_discount_boxes, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this box's notifier current just long enough to register the box, then restores the
     * previous notifier.
     */
    private void initInjection() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backgroundImage = ((ImageView) hasViews.internalFindViewById(R.id.backgroundImageView));
        qualifyText = ((TextView) hasViews.internalFindViewById(R.id.youCouldQualifyToBundleBox));
        bundleAddedText = ((TextView) hasViews.internalFindViewById(R.id.bundleDiscountAddedBox));
        ticketBundleTitle = ((TextView) hasViews.internalFindViewById(R.id.ticketBundleTitle));
        discountAddedGroup = ((Group) hasViews.internalFindViewById(R.id.discountAddedGroup));
        // Called only after every field is set, so the hook can use them.
        onViewsBound();
    }

}
