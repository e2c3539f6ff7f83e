/*
 * A RelativeLayout row that shows one saved payment method with edit and delete actions. It is
 * built from XML, where the framework calls onFinishInflate, or through create(), which calls it
 * directly. Either way the inflated flag keeps the child layout from being added twice. setupView
 * stores the details and updates the texts, dimming and icon, so it needs the children to exist
 * first. Taps on the container and on the delete icon reach the listeners registered through the
 * setters, which receive this view and can read its details through getPaymentMethodDetail.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.views.common.component.SCTextView;

public class PaymentOptionsEditView extends RelativeLayout {

  RelativeLayout editContainer;
  SCTextView primaryTextView;
  SCTextView secondaryTextView;
  SCTextView expiredTextView;
  ImageView cardImageView;
  ImageView deleteButton;
  BraintreePaymentManager.PaymentMethodPresentationDetails paymentMethodDetails;

  public PaymentOptionsEditView(Context context) {
    this(context, null);
  }

  /**
   * The constructors do not inflate anything, so create() calls onFinishInflate itself to give a
   * view built in code its children and click handlers.
   */
  public static PaymentOptionsEditView create(Context context) {
    PaymentOptionsEditView paymentOptionsEditView = new PaymentOptionsEditView(context);
    paymentOptionsEditView.onFinishInflate();
    return paymentOptionsEditView;
  }

  public PaymentOptionsEditView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaymentOptionsEditView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Optional. While it is null, a tap on the delete icon does nothing.
   */
  PaymentOptionsDeleteListener deleteListener;

  public PaymentOptionsEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Set on the first onFinishInflate call so that a later call from the framework does not inflate
   * the layout a second time.
   */
  private boolean inflated = false;

  // Inflates the layout only once, as this is also called directly from create()
  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.view_payment_options_edit, this);
      editContainer = (RelativeLayout) findViewById(R.id.rl_container);
      // setupView disables this container for expired methods, and Android does not perform clicks
      // on a disabled view, so expired rows never reach the edit listener.
      editContainer.setOnClickListener(this::onEditClicked);
      primaryTextView = (SCTextView) findViewById(R.id.tv_primary_card_detail);
      secondaryTextView = (SCTextView) findViewById(R.id.tv_secondary_card_detail);
      expiredTextView = (SCTextView) findViewById(R.id.tv_expired);
      cardImageView = (ImageView) findViewById(R.id.iv_card);
      deleteButton = (ImageView) findViewById(R.id.iv_delete_card);
      deleteButton.setOnClickListener(this::onDeleteClicked);
    }
    super.onFinishInflate();
  }

  /**
   * Null details only clear the expired label and keep the old texts and image. An expired method
   * is dimmed to 0.3 alpha and its edit container disabled; any other is shown in full and enabled.
   */
  public void setupView(BraintreePaymentManager.PaymentMethodPresentationDetails paymentMethodDetails) {
    this.paymentMethodDetails = paymentMethodDetails;
    // The label is hidden first so that a view which showed an expired method earlier does not
    // keep the label after it is rebound to a valid one.
    TextView expiredView = this.expiredTextView;
    if (expiredView != null) {
      expiredView.setVisibility(GONE);
    }
    if (paymentMethodDetails != null) {
      String primary = paymentMethodDetails.getPrimaryText();
      String secondary = paymentMethodDetails.getSecondaryText();
      if (paymentMethodDetails.isExpired()) {
        float alpha = 0.3f;
        primaryTextView.setAlpha(alpha);
        secondaryTextView.setAlpha(alpha);
        cardImageView.setAlpha(alpha);
        editContainer.setEnabled(false);
        TextView expiredLabel = this.expiredTextView;
        if (expiredLabel != null) {
          expiredLabel.setVisibility(VISIBLE);
        }
      } else {
        primaryTextView.setAlpha(1f);
        secondaryTextView.setAlpha(1f);
        cardImageView.setAlpha(1f);
        editContainer.setEnabled(true);
      }
      primaryTextView.setText(primary);
      // A null or empty text hides its line. For example, a secondary text of "" makes that view
      // GONE, so only the primary line shows.
      primaryTextView.setVisibility(TextUtils.isEmpty(primary) ? GONE : VISIBLE);
      secondaryTextView.setText(secondary);
      secondaryTextView.setVisibility(TextUtils.isEmpty(secondary) ? GONE : VISIBLE);
      // The drawable is loaded without a theme. Both resource ids must exist, or the Resources
      // lookups throw.
      cardImageView.setImageDrawable(getResources().getDrawable(paymentMethodDetails.getImageRes(), null));
      cardImageView.setContentDescription(getResources().getString(paymentMethodDetails.getImageDescriptionRes()));
    }
  }

  private void onEditClicked(View view) {
    notifyEditListener();
  }

  private void onDeleteClicked(View view) {
    notifyDeleteListener();
  }

  /**
   * Returns whatever setupView last stored, which is null before the first call or after it was
   * given null.
   */
  public BraintreePaymentManager.PaymentMethodPresentationDetails getPaymentMethodDetail() {
    return paymentMethodDetails;
  }

  public void setPaymentOptionsDeleteListener(PaymentOptionsDeleteListener listener) {
    this.deleteListener = listener;
  }

  /**
   * Optional. While it is null, taps on the row do nothing.
   */
  PaymentOptionsEditListener editListener;


  public void setPaymentOptionsEditListener(PaymentOptionsEditListener listener) {
    this.editListener = listener;
  }

  void notifyDeleteListener() {
    // The listener is read once into a local so that the null check and the call use the same
    // reference.
    PaymentOptionsDeleteListener listener = this.deleteListener;
    if (listener != null) {
      listener.onDelete(this);
    }
  }

  void notifyEditListener() {
    PaymentOptionsEditListener listener = this.editListener;
    if (listener != null) {
      listener.onEdit(this);
    }
  }

  /**
   * Callers get the row itself, so one listener can serve many rows and tell them apart by their
   * details.
   */
  public interface PaymentOptionsDeleteListener {
    void onDelete(PaymentOptionsEditView paymentOptionsEditView);
  }

  public interface PaymentOptionsEditListener {
    void onEdit(PaymentOptionsEditView paymentOptionsEditView);
  }
}
