/*
 * Shows a no-network banner: showMessage sets the text and expands the panel when it is not
 * visible, and hide collapses the panel unless it is already gone. The
 * NoNetworkConnectionAlertView_ subclass assigns panel and messageView and routes clicks to
 * handleConnectClick and handleCloseClick.
 */
package com.sydera.views.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydera.utils.ViewUtils;

public class NoNetworkConnectionAlertView extends FrameLayout {

    public interface OnPleaseConnectClick {
        void onPleaseConnect();
    }

    OnPleaseConnectClick listener;

    ViewGroup panel;

    TextView messageView;

    public NoNetworkConnectionAlertView(Context context) {
        super(context);
    }

    public NoNetworkConnectionAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNetworkConnectionAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showMessage(String text) {
        messageView.setText(text);
        if (panel.getVisibility() != View.VISIBLE) {
            ViewUtils.expandToContent(panel);
        }
    }

    public void hide() {
        if (panel.getVisibility() != View.GONE) {
            ViewUtils.collapseView(panel);
        }
    }

    void handleConnectClick() {
        // listener is used without a null check, so setOnPleaseConnectClick must be called before
        // the message can be tapped.
        listener.onPleaseConnect();
    }

    void handleCloseClick() {
        hide();
    }


    public void setOnPleaseConnectClick(OnPleaseConnectClick listener) {
        this.listener = listener;
    }
}
