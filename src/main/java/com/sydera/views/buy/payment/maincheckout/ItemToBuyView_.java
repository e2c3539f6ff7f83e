/*
 * Fills ItemToBuyView through the AndroidAnnotations view-change mechanism. Each constructor
 * registers the view with its own notifier. The first onFinishInflate inflates item_to_buy_layout
 * into the view and then notifies, and onViewChanged looks up the four TextViews into the
 * inherited fields. Code that creates the view in Java calls build, which runs onFinishInflate
 * itself because no layout inflater does it.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemToBuyView_ extends ItemToBuyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the layout from being inflated a second time if onFinishInflate is called again, for
     * example by build and later by the framework.
     */
    private boolean initialized;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemToBuyView_(Context context)
    {
        super(context);
        initialized = false;
        initNotifier();
    }

    public ItemToBuyView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initialized = false;
        initNotifier();
    }

    public ItemToBuyView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initialized = false;
        initNotifier();
    }

    public ItemToBuyView_(Context context, AttributeSet attributeset, int i, int j)
    {
        super(context, attributeset, i, j);
        initialized = false;
        initNotifier();
    }

    public static ItemToBuyView build(Context context)
    {
        ItemToBuyView_ itemtobuyview_ = new ItemToBuyView_(context);
        itemtobuyview_.onFinishInflate();
        return itemtobuyview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            // Inflation has to come before the notification. Otherwise the lookups in
            // onViewChanged would find no children and leave the fields null.
            inflate(getContext(), R.layout.item_to_buy_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // registers this view for the view-binding callback
    private void initNotifier()
    {
        // OnViewChangedNotifier keeps one current notifier statically. This view's notifier is
        // swapped in only for the registration, so the listener attaches to it. Restoring the
        // previous notifier leaves any outer registration in progress untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Lets onViewChanged resolve ids against this view's own hierarchy.
        return findViewById(i);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        nameTextView = (TextView)hasViews.internalFindViewById(R.id.nameTextView);
        subTextView = (TextView)hasViews.internalFindViewById(R.id.subTextView);
        priceTextView = (TextView)hasViews.internalFindViewById(R.id.priceTextView);
        fullPriceTextView = (TextView)hasViews.internalFindViewById(R.id.fullPriceTextView);
    }

}
