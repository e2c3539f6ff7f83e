/*
 * Subclass of NoNetworkConnectionAlertView that supplies its views and click handling. Each
 * constructor calls init_. On its first call, onFinishInflate inflates
 * view_no_connection_with_internet into this view and then passes the view to
 * onViewChangedNotifier_. a(a_2) looks up the panel, the message text and the close icon by id and
 * wires their clicks. Tapping the message calls handleConnectClick, and tapping the close icon
 * calls handleCloseClick.
 */
package com.sydera.views.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class NoNetworkConnectionAlertView_ extends NoNetworkConnectionAlertView
    implements a_2, b {

    private boolean alreadyInflated_ = false;

    private final c onViewChangedNotifier_ = new c();

    public NoNetworkConnectionAlertView_(Context context) {
        super(context);
        init_();
    }

    public NoNetworkConnectionAlertView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NoNetworkConnectionAlertView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    // View Modifiers

    @Override
    public void onFinishInflate() {
        // The framework calls onFinishInflate on views inflated from XML. The flag keeps the
        // layout from being inflated a second time if the method is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_no_connection_with_internet, this);
            onViewChangedNotifier_.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        c onViewChangedNotifier_previous = c.a(onViewChangedNotifier_);
        c.a((b) this);
        c.a(onViewChangedNotifier_previous);
    }

    // Injected Views Lookup

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        panel = (ViewGroup) hasViews.a(R.id.noConnectionPanel);
        messageView = (TextView) hasViews.a(R.id.text);
        View view_closeErrorInfoImageView = hasViews.a(R.id.closeErrorInfoImageView);
        // Each listener is attached only when its view was found. A layout without one of these
        // ids leaves that click unhandled instead of throwing here.
        if (messageView != null) {
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoNetworkConnectionAlertView_.this.handleConnectClick();
                }
            });
        }
        if (view_closeErrorInfoImageView != null) {
            view_closeErrorInfoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoNetworkConnectionAlertView_.this.handleCloseClick();
                }
            });
        }
    }

}
