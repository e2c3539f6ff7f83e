/*
 * Shows a dialog with a close button and an optional go-to-basket button, and logs a max-tickets
 * analytics event whenever it attaches. newInstance stores the button flag in the arguments,
 * onCreate copies it into showGoToBasketBtn, and onViewCreated runs later and uses it to show or
 * remove the basket button. Both buttons only dismiss the dialog.
 */
package com.brivivel.sydera.views.buy.infoscreens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;

public class ToManyTicketsFragment extends BaseDialogFragment {

	/**
	 * Stays false when there are no arguments or no flag, which hides the basket button.
	 */
	private boolean showGoToBasketBtn;

	public static ToManyTicketsFragment newInstance(boolean showGoToBasketButton) {
		ToManyTicketsFragment fragment = new ToManyTicketsFragment();
		Bundle args = new Bundle();
		args.putBoolean("isShowGoToBasketBtn", showGoToBasketButton);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SCButton goToBasketBtn = view.findViewById(R.id.goToBasketButton);
		goToBasketBtn.setOnClickListener(this::onGoToBasketClicked);
		// GONE rather than INVISIBLE, so a hidden button takes no layout space.
		goToBasketBtn.setVisibility(showGoToBasketBtn? View.VISIBLE : View.GONE);

		SCButton closeBtn = view.findViewById(R.id.closeButton);
		closeBtn.setOnClickListener(this::onCloseClicked);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Runs on every attach, so attaching the same instance again logs the event again.
		analyticsManager.logEvent("cnp_max_tickets_added");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The key is checked first, so the getBoolean default of true is never used here.
		if (args != null && args.containsKey("isShowGoToBasketBtn")) {
			this.showGoToBasketBtn = args.getBoolean("isShowGoToBasketBtn", true);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558728, container, false);
		return view;
	}

	private void dismissDialog() {
		dismiss();
	}

	private void onGoToBasketClicked(View view) {
		dismissDialog();
	}

	private void onCloseClicked(View view) {
		dismissDialog();
	}
}
