/*
 * Pays for the cached basket with Google Pay through Braintree and returns an order number to the
 * caller. Once the base class has built the clients, startPaymentFlow checks readiness and the
 * basket total is requested as a final price. The Google Pay result arrives through
 * onActivityResult. A valid nonce goes through device data collection, comes back as a broadcast
 * to deviceDataReceiver and is submitted with the customer address, and the returned order id is
 * then exchanged for an order number. Failures map to result codes in onOrderError and close the
 * screen.
 */
package com.brivivel.sydera.views.buy.braintreepayments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import com.braintreepayments.api.ErrorWithResponse;
import com.braintreepayments.api.GooglePayCardNonce;
import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.PostalAddress;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.model.errorcodes.Errors;
import com.brivivel.sydera.model.tickets.Basket;
import com.brivivel.sydera.utils.TextFormatUtils;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BraintreeGooglePayActivity extends BaseBraintreeActivity {

  private static final String TAG = BraintreeGooglePayActivity.class.getName();


  String merchant;
  String basketUuid;
  /**
   * Every payment request is priced in this currency; nothing here changes it.
   */
  String currencyCode = "GBP";
  /**
   * Set only when a Google Pay card nonce carries an address; otherwise it keeps its earlier
   * value, which may be null.
   */
  CustomerAddress customerAddress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_braintree);
    progressBar = findViewById(R.id.progress_indicator);


    // basketUuid and merchant stay null when the intent has no extras.
    Bundle intentExtras = getIntent().getExtras();
    if (intentExtras != null) {
      basketUuid = intentExtras.getString("basketUuid");
      merchant = intentExtras.getString("merchant");
    }
  }

  /**
   * Adds no extra fields to the connection-error result.
   */
  @Override
  protected void populateResultIntent(Intent intent) {

  }

  /**
   * Checks whether Google Pay is ready before requesting the payment.
   */
  @Override
  protected void startPaymentFlow() {
    setLoading(false);
    // A readiness error, or Google Pay not being ready, closes the screen with an error result.
    googlePayClient.isReadyToPay(this, (isReadyToPay, error) -> onGooglePayReadinessChecked(isReadyToPay, error));
  }

  /**
   * Example: an ErrorWithResponse is passed on unchanged and so ends with result code 3, while any
   * other exception is replaced by InternetConnectionError and ends with result code 2.
   */
  @Override
  public void onPaymentError(Exception e) {
    CLog.CLe(TAG, e.getMessage(), e);
    if(e instanceof ErrorWithResponse) {
      onOrderError(e);
    } else {
      onOrderError(new Errors.InternetConnectionError());
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registered here and removed in onStop, so a device-data broadcast sent while the activity is
    // stopped is not received; RECEIVER_NOT_EXPORTED keeps other apps from delivering it.
    IntentFilter filter = new IntentFilter();
    filter.addAction("DEVICE_DATA_RECEIVED");
    ContextCompat.registerReceiver(this, deviceDataReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  @Override
  protected void onStop() {
    unregisterReceiver(deviceDataReceiver);
    super.onStop();
  }

  /**
   * A valid nonce is sent to collectDeviceData with a null authorization, and the flow resumes in
   * onDeviceDataReceived through the broadcast.
   */
  private void onGooglePayResult(PaymentMethodNonce paymentMethodNonce, Exception e) {
    if (e != null) {
      onPaymentError(e);
    } else if (isNonceInvalid(paymentMethodNonce)) {
      // A null nonce indicates some error
      finishWithGenericError();
    } else {
      Timber.a(TAG, "Google Pay payment nonce created");
      collectDeviceData(null, "DEVICE_DATA_RECEIVED", paymentMethodNonce);

    }
  }
    private void onGooglePayReadinessChecked(boolean isReadyToPay, Exception error) {
      if (isReadyToPay) {
      // Example: basket items priced 2.5 and 1.75 give a total of 4.25, and a null basket list
      // gives 0.
      float price = 0;
      List<Basket.BasketItem> basketItems = cacheTicketManager.getBasketItems();
      if (basketItems != null) {
        for (Basket.BasketItem basketItem: basketItems) {
          price += basketItem.getTicket().getTicketPrice();
        }
      }

      GooglePayRequest googlePayRequest = new GooglePayRequest();
      googlePayRequest.setTransactionInfo(TransactionInfo.newBuilder()
              .setCurrencyCode(currencyCode)
              .setTotalPrice(TextFormatUtils.getPriceStringNoCurrency(price))
              .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
              .build());
      // The billing address requested here is what onDeviceDataReceived reads into
      // customerAddress.
      googlePayRequest.setBillingAddressRequired(true);


      googlePayClient.requestPayment(this, googlePayRequest, this::onPaymentError);
    } else if (error != null) {
      onPaymentError(error);
    } else {
      // Not ready and no error closes the screen with the generic Braintree error, result code 5.
      finishWithGenericError();
    }
  }

  private final BroadcastReceiver deviceDataReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle extras = intent.getExtras();
      if(extras != null) {
        String deviceData = extras.getString("deviceData");
        PaymentMethodNonce paymentMethodNonce = extras.getParcelable("paymentMethodNonce");
        BraintreeGooglePayActivity.this.onDeviceDataReceived(deviceData, paymentMethodNonce);
      }
    }
  };

  void onDeviceDataReceived(String deviceData, PaymentMethodNonce paymentMethodNonce) {
    if (paymentMethodNonce instanceof GooglePayCardNonce) {
      GooglePayCardNonce googlePayCardNonce = (GooglePayCardNonce) paymentMethodNonce;
      // The billing address is preferred, and the shipping address is used only when it is null.
      PostalAddress address = googlePayCardNonce.getBillingAddress();
      if (address == null)
        address = googlePayCardNonce.getShippingAddress();

      // The + "" turns a null region into the text null instead of passing null to county.
      if (address != null)
        customerAddress = CustomerAddress.builder()
                .line1(address.getStreetAddress())
                .postCode(address.getPostalCode())
                .townOrCity(address.getLocality())
                .county(address.getRegion() + "")
                .country(address.getCountryCodeAlpha2())
                .build();
    }
    // The nonce string, device data and address are submitted on Schedulers.io(); the returned
    // order id goes to confirmOrder and any error to onOrderError.
    disposables.add(paymentManager.submitNonce(paymentMethodNonce.getString(), deviceData, customerAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    this::confirmOrder, this::onOrderError)
    );
  }

  /**
   * Second network step, which exchanges the order id from submitNonce for the order number that
   * is returned with RESULT_OK under orderNumber.
   */
  private void confirmOrder(String orderId) {
    disposables.add(paymentManager.fetchOrderNumber(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> finishWithOrderNumber(s), this::onOrderError)
    );
  }

  private void finishWithOrderNumber(String orderId) throws Exception {
    Intent intent = new Intent();
    intent.putExtra("orderNumber", orderId);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * PaymentFailedError and every unlisted error share result code 3, InternetConnectionError gives
   * 2 and OrderReceiptAPIFails gives 6.
   */
  private void onOrderError(Throwable throwable) {
      if (throwable instanceof Errors.InternetConnectionError) {
        setResultAndCloseScreen(2);
      } else if (throwable instanceof Errors.OrderReceiptAPIFails) {
        setResultAndCloseScreen(6);
      } else if (throwable instanceof Errors.PaymentFailedError) {
        setResultAndCloseScreen(3);
      } else {
        setResultAndCloseScreen(3);
      }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is passed to the Google Pay client whatever its requestCode, and its
    // callback continues in onGooglePayResult.
    googlePayClient.onActivityResult(resultCode, data, (paymentMethodNonce, error) -> onGooglePayResult(paymentMethodNonce, error));
  }

}
