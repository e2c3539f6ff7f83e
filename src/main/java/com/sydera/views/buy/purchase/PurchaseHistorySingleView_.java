/*
 * Subclass of PurchaseHistorySingleView that inflates view_purchase_history_single into itself,
 * assigns the six text fields and binds the termsAndConditions view's click to termsAndConditions.
 * The constructor registers this view on its own notifier. onFinishInflate inflates once and fires
 * that notifier, which runs onViewChanged. create calls onFinishInflate at once, so views built in
 * code are ready for setData.
 */
package com.sydera.views.buy.purchase;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PurchaseHistorySingleView_
    extends PurchaseHistorySingleView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation and binding to a single pass if onFinishInflate is called again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public PurchaseHistorySingleView_(Context context) {
        super(context);
        initInjector();
    }

    public static PurchaseHistorySingleView create(Context context) {
        PurchaseHistorySingleView_ instance = new PurchaseHistorySingleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_purchase_history_single, this);
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers on this instance's notifier by swapping it in briefly and then restoring the
     * previous one, so other views under construction are not affected.
     */
    private void initInjector() {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        name = ((SCTextView) finder.internalFindViewById(R.id.name));
        orderData = ((SCTextView) finder.internalFindViewById(R.id.orderData));
        passengersCountAndPrice = ((SCTextView) finder.internalFindViewById(R.id.passengersCountAndPrice));
        orderNo = ((SCTextView) finder.internalFindViewById(R.id.orderNo));
        valid = ((SCTextView) finder.internalFindViewById(R.id.valid));
        usedOnTextView = ((SCTextView) finder.internalFindViewById(R.id.usedOnTextView));
        View view_termsAndConditions = finder.internalFindViewById(R.id.termsAndConditions);
        // Tap handling is attached only when the layout has the termsAndConditions id; otherwise
        // taps never reach the listener.
        if (view_termsAndConditions!= null) {
            view_termsAndConditions.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PurchaseHistorySingleView_.this.termsAndConditions();
                }

            }
            );
        }
    }

}
