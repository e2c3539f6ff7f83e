/*
 * Overlay alert that logs its screen as "refundGivenAlert" once its view is created and closes the
 * overlay when dismissRefundAlert is called.
 */
package com.sydera.views.home.mytickets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydera.views.base.OverlayFragment;

public class OrderRefundedAlertFragment extends OverlayFragment {

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		appSeeUtils.logScreen("refundGivenAlert");
	}

	public void dismissRefundAlert() {
		closeOverlay(true);
	}
}
