/*
 * Base screen for Braintree payments that gets a client token, builds the Braintree clients and
 * closes with a result code. onCreate injects the dependencies. onPostCreate then uses the cached
 * token or fetches one in the background, and initBraintreeClient builds every client on one
 * BraintreeClient, requests the configuration and calls the subclass's startPaymentFlow.
 * Configuration goes out through configurationSubject, and device data comes back to the subclass
 * as an app-local broadcast. Failures end in result code 4 or 5 with an extraError, or in the
 * subclass's onPaymentError.
 */
package com.brivivel.sydera.views.buy.braintreepayments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.Configuration;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PaymentMethodClient;
import com.braintreepayments.api.CardClient;
import com.braintreepayments.api.GooglePayClient;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.model.braintreepayment.SCBraintreeError;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public abstract class BaseBraintreeActivity extends AppCompatActivity {
  private static final String TAG = BaseBraintreeActivity.class.getName();

  /**
   * background work is done here
   */
  protected CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set by the injection in onCreate. It supplies the client token here, and subclasses use it for
   * nonce submission and order lookup.
   */
  @Inject BraintreePaymentManager paymentManager;

  @Inject ErrorManager errorManager;
  /**
   * Read here only for the customer UUID in onPostCreate.
   */
  @Inject SecureUserInfoManager secureUserInfoManager;
  @Inject CacheTicketManager cacheTicketManager;
  @Inject TicketServiceRepository ticketServiceRepository;

  /**
   * Created in initBraintreeClient. The five clients below all wrap it, so every one of them stays
   * null until a token has been accepted.
   */
  BraintreeClient braintreeClient;
  GooglePayClient googlePayClient;
  PayPalClient paypalClient;
  DataCollector dataCollectorClient;
  PaymentMethodClient vaultClient;
  CardClient tokenizationClient;

  /**
   * Holds the latest fetched Configuration. Because it is a BehaviorSubject, a subscriber that
   * arrives after the fetch still receives the last value at once.
   */
  protected BehaviorSubject<Configuration> configurationSubject = BehaviorSubject.create();

  protected abstract void populateResultIntent(Intent intent);

  protected ProgressBar progressBar;

  /**
   * clientToken is filled from the application cache in onPostCreate; a freshly fetched token goes
   * straight to initBraintreeClient and is not stored here.
   */
  String clientToken;
  String customerUuid;
  /**
   * Set before the single retry in initBraintreeClient, so a second invalid token ends the screen
   * instead of looping.
   */
  private boolean tokenRetried;

  /**
   * Called once the Braintree clients have been created.
   */
  protected abstract void startPaymentFlow();

  public void publishConfiguration(Configuration configuration) {
    configurationSubject.onNext(configuration);
    timber.log.Timber.a(TAG, "onConfigurationFetched");
  }

  /**
   * authorization is handed to the DataCollector, and the nonce travels with the result so the
   * receiver gets both together.
   */
  protected void collectDeviceData(String authorization, final String receiverAction,
                                      PaymentMethodNonce paymentMethodNonce) {
    dataCollectorClient.collectDeviceData(this, authorization, (deviceData, e) -> broadcastDeviceDataAndNonce(receiverAction, paymentMethodNonce, BaseBraintreeActivity.this, deviceData, e));

  }

  /**
   * A collection error goes to onPaymentError and nothing is broadcast. Otherwise setPackage
   * limits the intent to this app, and a subclass receiver registered for the same action gets the
   * deviceData and paymentMethodNonce extras.
   */
  private void broadcastDeviceDataAndNonce(String action, PaymentMethodNonce paymentMethodNonce, Context context,
                                          String deviceData, Exception e) {
    if(e != null) {
      onPaymentError(e);
    } else {
      timber.log.Timber.a(TAG, "Device data: %s", deviceData);

      Intent intent = new Intent(action);
      intent.setPackage(context.getPackageName());
      intent.putExtra("deviceData", deviceData);
      intent.putExtra("paymentMethodNonce", paymentMethodNonce);

      context.sendBroadcast(intent);
    }
  }

  /**
   * Injection runs after super.onCreate and before onPostCreate, which needs
   * secureUserInfoManager.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((SCApplication) getApplicationContext()).getAppComponents().inject(this);
  }



  /**
   * Clearing disposables stops the token, nonce and order callbacks from reaching a destroyed
   * activity.
   */
  @Override
  protected void onDestroy() {
    //TODO Move to onPause?
    disposables.clear();
    super.onDestroy();
  }


  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    clientToken = SCApplication.getInstance().getBTToken();
    customerUuid = secureUserInfoManager.getCustomerUUID();

    // Example: an empty cached token, or one the application reports as expired, goes through
    // refreshToken; only a non-empty token that has not expired is used directly.
    if (Utils.isNullOrEmptyString(clientToken) || SCApplication.getInstance().isBtTokenExpired()) {
      refreshToken();
    } else {
      initBraintreeClient(clientToken);
    }
  }

  private String fetchClientToken() throws Exception {
    return paymentManager.getClientToken();
  }

  /**
   * Called from onPostCreate, and once more after initBraintreeClient rejects a token.
   */
  private void refreshToken() {
    timber.log.Timber.a(TAG, "Refresh Braintree token");

    // The token is fetched off the main thread, and the result is handled on AndroidSchedulers.mainThread().
    disposables.add(Single.fromCallable(this::fetchClientToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    this::onTokenReceived, this::onTokenError)
    );
  }

  private void onTokenReceived(String token) throws Exception {

    // TextUtils.isEmpty also treats a null token as a failed fetch.
    if (!TextUtils.isEmpty(token)) {
      initBraintreeClient(token);
    } else {
      finishWithConnectionError();
    }
  }

  /**
   * A failed fetch closes the screen at once; unlike an invalid token, it gets no retry.
   */
  private void onTokenError(Throwable throwable) throws Exception {
    CLog.CLe(TAG, throwable.getMessage(), throwable);
    finishWithConnectionError();
  }

  /**
   * Closes with result code 4. populateResultIntent runs first, so a subclass can add its own
   * extras beside extraError.
   */
  void finishWithConnectionError() {
    Intent intent = new Intent();
    SCBraintreeError error = new SCBraintreeError();
    error.setMessage("Cannot connect to the server!");
    populateResultIntent(intent);
    intent.putExtra("extraError", error);
    setResult(4, intent);
    finish();
  }

  protected void finishWithGenericError() {
    setBraintreeErrorAndCloseScreen(getString(R.string.online_purchase_braintree_error));
  }
  /**
   * Closes with result code 5 and an extraError holding the message; populateResultIntent is not
   * called on this path.
   */
  protected void setBraintreeErrorAndCloseScreen(String message) {
    CLog.CLe(TAG, message, new Throwable(message));

    SCBraintreeError error = new SCBraintreeError();
    error.setMessage(message);
    Intent intent = new Intent();
    intent.putExtra("extraError", error);
    setResult(5, intent);
    finish();
  }

  protected void setResultAndCloseScreen(int result_code) {
    setResult(result_code);
    finish();
  }

  /**
   * Every client must be built before getConfiguration and startPaymentFlow run. startPaymentFlow
   * is called right after the configuration request, without waiting for its callback, so a
   * subclass that needs Configuration should read configurationSubject.
   */
  protected void initBraintreeClient(String token) {
    timber.log.Timber.a(TAG, "Initialize Braintree Client");
    try {
      braintreeClient = new BraintreeClient(this, token);
      paypalClient = new PayPalClient(braintreeClient);
      dataCollectorClient = new DataCollector(braintreeClient);
      googlePayClient = new GooglePayClient(braintreeClient);
      tokenizationClient  = new CardClient(braintreeClient);
      vaultClient = new PaymentMethodClient(braintreeClient);
      braintreeClient.getConfiguration(this::handleConfigurationFetched);
      startPaymentFlow();
    } catch (Exception ex) {
      CLog.CLe(TAG, "Client token was invalid", ex);
      // Setting the expiry to 0 marks the cached token expired before a new one is fetched. A new
      // token is fetched only once; if it also fails, the screen closes with a connection error.
      SCApplication.getInstance().setLastValidBtTokenTime(0L);
      if (tokenRetried) {
        finishWithConnectionError();
        return;
      }
      tokenRetried = true;
      refreshToken();
    }
  }

  /**
   * A fetch error goes to the subclass's onPaymentError; on success the configuration is published
   * to configurationSubject.
   */
  private void handleConfigurationFetched(Configuration configuration, Exception e) {
    if(e != null) {
      onPaymentError(e);
    } else {
      publishConfiguration(configuration);
    }
  }


  /**
   * Does nothing until a subclass assigns progressBar.
   */
  protected void setLoading(boolean loading){
    if (progressBar != null)
      progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * A nonce counts as invalid when it is null or its string is the literal text null.
   */
  protected boolean isNonceInvalid(PaymentMethodNonce paymentMethodNonce) {
    return paymentMethodNonce == null || paymentMethodNonce.getString().equals("null");
  }

  protected abstract void onPaymentError(Exception error);
}
