/*
 * Shows the empty-tickets card and reports a tap on it to an optional listener as a buy-tickets
 * event. create inflates the layout into a new instance and wires the click. The listener is read
 * only at tap time, so it may be set before or after create.
 */
package com.brivivel.sydera.views.home.ticketview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brivivel.sydera.R;

public class NoTicketsCardView extends RelativeLayout {

    public interface NoTicketsCardListener {
        void onBuyTicketsClicked();
    }

    /**
     * Null until set; while it is null, notifyListener drops taps.
     */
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
     * Inflates the card layout into a new card; a tap on the card notifies the listener
     * (the layout has no separate buy-tickets view).
     */
    public static NoTicketsCardView create(Context context) {
        NoTicketsCardView noTicketsCardView = new NoTicketsCardView(context);
        inflate(context, R.layout.no_tickets_card_view_layout, noTicketsCardView);
        noTicketsCardView.setOnClickListener(view -> noTicketsCardView.notifyListener());
        return noTicketsCardView;
    }

    /**
     * Reads the listener at call time, so replacing or clearing it takes effect on the next tap.
     */
    void notifyListener() {
        if (listener != null)
            listener.onBuyTicketsClicked();
    }

    public void setNoTicketsCardListener(NoTicketsCardListener listener) {
        this.listener = listener;
    }
}
