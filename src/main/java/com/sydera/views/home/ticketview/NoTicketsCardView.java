package com.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Card shown when there are no tickets; the subclass wires the buy-tickets click to
 * notifyListener.
 */
public class NoTicketsCardView extends RelativeLayout {

    public interface NoTicketsCardListener {
        void onBuyTicketsClicked();
    }

    private NoTicketsCardListener listener;

    public NoTicketsCardView(Context context) {
        super(context);
    }

    public NoTicketsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTicketsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoTicketsCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing while no listener is set, so clicks before setNoTicketsCardListener are
     * dropped.
     */
    void notifyListener() {
        if (listener != null)
            listener.onBuyTicketsClicked();
    }

    public void setNoTicketsCardListener(NoTicketsCardListener listener) {
        this.listener = listener;
    }
}
