/*
 * Subclass of PaymentOptionsEditView that builds its child views from the payment_option_edit_item
 * layout, stores them in the parent's fields and wires their click handlers. Each constructor
 * registers this view as a listener on its own OnViewChangedNotifier. onFinishInflate then
 * inflates the layout once and fires that notifier, which calls onViewChanged to look up the views
 * and attach listeners. Code that builds the view directly should use create, which runs
 * onFinishInflate at once; a bare constructor leaves the fields unset until inflation finishes.
 * Taps on the row or the checkbox call select, and the delete icon calls onDeleteClicked.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentOptionsEditView_ extends PaymentOptionsEditView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only once, even when
     * create has already called it and the framework calls it again after XML inflation.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public PaymentOptionsEditView_(Context context) {
        super(context);
        initInjector();
    }

    public PaymentOptionsEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public PaymentOptionsEditView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjector();
    }

    public PaymentOptionsEditView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInjector();
    }

    /**
     * Builds the view in code. Calling onFinishInflate here is what fills checkBox, nameTextView
     * and the other fields, so callers can use them as soon as this returns.
     */
    public static PaymentOptionsEditView create(Context context) {
        PaymentOptionsEditView_ instance = new PaymentOptionsEditView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Attaches the layout's children to this view, so findViewById in internalFindViewById
            // resolves against them.
            inflate(getContext(), R.layout.payment_option_edit_item, this);
            injector.notifyViewChanged((HasViews) this);
        }
        // super runs after binding, so the parent's onFinishInflate already sees the view fields
        // set.
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's notifier just long enough to register the listener, then restores the
     * previous one. The registration therefore lands on this instance's notifier and not on one
     * shared with other views being built at the same time.
     */
    private void initInjector() {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast that relies on the type the caller expects; a mismatch surfaces as a
        // ClassCastException at the call site.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        checkBox = ((CheckBox) finder.internalFindViewById(R.id.checkBox));
        nameTextView = ((TextView) finder.internalFindViewById(R.id.nameTextView));
        subTextView = ((TextView) finder.internalFindViewById(R.id.subTextView));
        expiredTextView = ((TextView) finder.internalFindViewById(R.id.expiredTextView));
        logoImageView = ((ImageView) finder.internalFindViewById(R.id.logoImageView));
        paymentOptionLayout = finder.internalFindViewById(R.id.wholePaymentOptionLayout);
        View view_deleteImageView = finder.internalFindViewById(R.id.deleteImageView);
        // Any lookup may return null when the layout lacks that id, so listeners are attached only
        // to views that exist.
        if (paymentOptionLayout!= null) {
            paymentOptionLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentOptionsEditView_.this.select();
                }

            }
            );
            paymentOptionLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentOptionsEditView_.this.select();
                }

            }
            );
        }
        if (checkBox!= null) {
            checkBox.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentOptionsEditView_.this.select();
                }

            }
            );
        }
        if (view_deleteImageView!= null) {
            view_deleteImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentOptionsEditView_.this.onDeleteClicked();
                }

            }
            );
        }
    }

}
