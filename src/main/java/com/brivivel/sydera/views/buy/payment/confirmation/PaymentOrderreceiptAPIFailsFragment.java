/*
 * Screen shown after a payment, with one button that restarts the home tabs and one that opens a
 * help dialog. onCreate injects the alert manager and payment repository. onCreateView wires the
 * buttons and reads the free-transaction flag and analytics tag from the arguments. onViewCreated
 * then schedules the missing-tickets alert, looks up the selected payment method off the main
 * thread to send the successful-payment event, and changes the title for free transactions. The
 * injected fields and argument values must be set before onViewCreated uses them.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.PaymentMethodItem;
import com.brivivel.sydera.logic.BrivivelTagManager.Tag;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.utils.reactive.ErrorLoggingConsumer;
import com.brivivel.sydera.utils.reactive.Optional;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.home.TabActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentOrderreceiptAPIFailsFragment extends BaseFragmentWithTopBar {

	public static String logTag = PaymentOrderreceiptAPIFailsFragment.class.getSimpleName();

	@Inject MyMissingTicketsAlertManager missingTicketsAlertManager;
	@Inject TakePaymentRepository takePaymentRepository;

	SCTextView titleText;
	SCButton refreshButton;
	SCButton helpButton;
	boolean freeTransaction;
	Tag successfulPaymentTag;

	/**
	 * With a payment method, the caller's tag (if any) is extended with its analytics type;
	 * without one, the passed tag is sent only when a tag was passed in.
	 */
	private void trackSuccessfulPayment(Optional<PaymentMethodItem> oType) throws Exception {
		if(oType.hasValue()) {
			Tag.TagBuilder tagBuilder = Tag.builder();
			if (successfulPaymentTag != null) {
				tagBuilder = successfulPaymentTag.toBuilder();
			}
			// With no passed tag a fresh builder is used, so the event carries only the payment
			// type.
			getBrivivelTagManager().sendEvent("successfulPaymentEvent", tagBuilder.paymentType(oType.getValue().getTypeForAnalytics()).build());
		} else if (successfulPaymentTag != null) {
			getBrivivelTagManager().sendEvent("successfulPaymentEvent", successfulPaymentTag);
		}
	}

	public static PaymentOrderreceiptAPIFailsFragment newInstance(boolean freeTransaction, Tag successfulPaymentTag) {
		Bundle b = new Bundle();
		b.putBoolean("freeTransaction", freeTransaction);
		// This key spelling must match the one read in onCreateView, or the tag is not restored.
		b.putSerializable("successfullPaymentTag", successfulPaymentTag);
		PaymentOrderreceiptAPIFailsFragment fragment = new PaymentOrderreceiptAPIFailsFragment();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onResume() {
		// The title is set before super.onResume and only when the host is MyBasketActivity; other
		// hosts get only refreshTopBar.
		if(getActivity() instanceof MyBasketActivity) {
			((MyBasketActivity)getActivity()).setTopBarTitle(getTitle(), true, true);
		}
		super.onResume();
		refreshTopBar();
	}

	void returnToHome(){
		getBrivivelTagManager().sendEvent("refreshTicketsCompleteClickEvent", Tag.builder().screenName(getGoogleTagName()).build());
		// When the fragment is detached, only the analytics event is sent and no navigation
		// happens.
		if(getActivity() != null) {
			Intent i = TabActivity.createIntent(getActivity(), 6005);
			// Clearing the task removes every activity in the current task, including this
			// screen's host, so Back cannot return here.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		missingTicketsAlertManager.scheduleAlert();

		// The lookup runs on the io scheduler and its result is delivered on the main thread. An
		// exception thrown by trackSuccessfulPayment goes to the ErrorLoggingConsumer.
		// addDisposable hands the subscription to the base class.
		addDisposable(takePaymentRepository.getSelectedPaymentMethod()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::trackSuccessfulPayment, new ErrorLoggingConsumer(logTag)));

		// Relies on onCreateView having already read freeTransaction from the arguments.
		if(this.freeTransaction) {
			titleText.setText(2131952595);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here so the injected fields are set before onViewCreated calls
		// them.
		getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(2131558721, container, false);

		titleText = view.findViewById(com.appsflyer.R.id.title);

		refreshButton = (SCButton) view.findViewById(R.id.refreshOrderButton);
		refreshButton.setOnClickListener(this::onRefreshButtonClicked);

		helpButton = (SCButton) view.findViewById(R.id.helpButton);
		helpButton.setOnClickListener(this::onHelpButtonClicked);

		// The arguments are read here rather than in onCreate, so they are applied again whenever
		// the view is recreated.
		Bundle args = getArguments();
		if(args != null) {
			if (args.containsKey("freeTransaction")) {
				freeTransaction = args.getBoolean("freeTransaction");
			}
			if(args.containsKey("successfullPaymentTag")) {
				successfulPaymentTag = (Tag) args.getSerializable("successfullPaymentTag");
			}
		}

		return view;
	}

	private void onRefreshButtonClicked(View view) {
		returnToHome();
	}

	private void onHelpButtonClicked(View view) {
		showHelpDialog();
	}

	void showHelpDialog() {
		PaymentOrderreceiptAPIFailsHelpFragment.newInstance().show(getActivity().getSupportFragmentManager(), PaymentOrderreceiptAPIFailsHelpFragment.TAG);
	}

	@Override
	public String getTitle() {
		return getString(2131952742);
	}

	@Override
	public boolean hasBackButton() {
		return false;
	}

	@Override
	public boolean hasMenuButton() {
		return false;
	}
}
