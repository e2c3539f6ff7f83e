/*
 * Confirmation overlay for deleting an address: confirm notifies the registered listener and then
 * closes, cancel only closes, and each resume logs the screen as "deleteAddressAlert".
 */
package com.sydera.views.account.infoscreens;

import com.sydera.views.base.OverlayFragment;

public class DeleteAddressOverlayFragment extends OverlayFragment {

    public interface OnDeleteAddressListener {
        public void onDeleteAddress();
    }

    OnDeleteAddressListener listener;

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("deleteAddressAlert");
    }

    /**
     * The listener is optional; with none set, confirm still dismisses the overlay, so no deletion
     * is signalled.
     */
    void confirmTextView() {
        if (listener != null) {
            listener.onDeleteAddress();
        }
        dismissOverlay();
    }

    void cancelTextView() {
        dismissOverlay();
    }

    public void setOnDeleteAddressListener(OnDeleteAddressListener listener) {
        this.listener = listener;
    }
}
