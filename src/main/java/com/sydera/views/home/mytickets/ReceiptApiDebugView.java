/*
 * A horizontal LinearLayout that mirrors a boolean stream from
 * paymentManager.getBreakSecondApiReceipt() in secondApiToggle and writes toggle changes back with
 * onNext. Neither paymentManager nor secondApiToggle is assigned in this class, so both must be
 * set before the view is attached.
 */
package com.sydera.views.home.mytickets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.sydera.logic.BraintreePaymentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ReceiptApiDebugView extends LinearLayout
{

    CompoundButton secondApiToggle;
    BraintreePaymentManager paymentManager;
    CompositeDisposable disposables = new CompositeDisposable();

    public ReceiptApiDebugView(Context context)
    {
        super(context);
    }

    public ReceiptApiDebugView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ReceiptApiDebugView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReceiptApiDebugView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh subscription is made on each attach. Values are moved to the main thread because
        // setChecked touches the view. CompoundButton only notifies its listener when the checked
        // state actually changes, so an echoed value does not loop.
        disposables.add(paymentManager.getBreakSecondApiReceipt().observeOn(AndroidSchedulers.mainThread()).subscribe(checked -> secondApiToggle.setChecked(checked)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the subscriptions but keeps the container usable, so the next attach can
        // add to it again.
        disposables.clear();
    }

    void setHorizontal(){
        setOrientation(HORIZONTAL);
    }

    void onBreakSecondApiChanged(CompoundButton button, boolean checked){
        // Publishes the new state to the shared stream, and every attached subscriber receives it.
        paymentManager.getBreakSecondApiReceipt().onNext(checked);
    }
}
