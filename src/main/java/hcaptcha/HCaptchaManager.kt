/*
 * Ties an hCaptcha verification to the activity lifecycle. It builds a hidden web view, gives it
 * to a controller driven by a main-looper Handler, and routes controller outcomes to the state
 * listener. Show and reset requests that arrive before onActivityResume are stored as flags and
 * replayed on resume.
 */
package hcaptcha

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.HCaptchaStateListener
import com.stripe.hcaptcha.IHCaptchaVerifier
import com.stripe.hcaptcha.R
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.hcaptcha.config.HCaptchaInternalConfig
import com.stripe.hcaptcha.webview.HCaptchaWebView

internal class HCaptchaManager(
  activity: Activity,
  config: HCaptchaConfig,
  internalConfig: HCaptchaInternalConfig,
  private val listener: HCaptchaStateListener
) : IHCaptchaVerifier {

  private val controller: HCaptchaController

  // Calls that arrive before resumed is set are deferred until onActivityResume
  private var resumed = false
  private var showPending = false
  private var resetPending = false

  init {
    val webView = HCaptchaWebView(activity)
    webView.id = R.id.webView
    webView.visibility = View.GONE

    controller = HCaptchaController(
      Handler(Looper.getMainLooper()),
      activity,
      config,
      internalConfig,
      this,
      listener,
      webView
    )
  }

  override fun onOpen() {
    listener.b().invoke()
  }

  override fun onError(exception: HCaptchaException) {
    // A true result from handleError means retry; otherwise the exception goes to the listener.
    if (controller.handleError(exception)) {
      controller.retry()
    } else {
      listener.a().invoke(exception)
    }
  }

  override fun onSuccess(result: String) {
    handleToken(result)
  }

  fun handleToken(result: String) {
    listener.c().invoke(result)
  }

  override fun onActivityStart(activity: FragmentActivity) {
    // After resume, a start retries at once; before it, the start only sets showPending.
    if (resumed) {
      controller.retry()
    } else {
      showPending = true
    }
  }

  override fun onActivityResume() {
    resumed = true
    // A pending reset wins: if both flags are set, showPending stays true and no retry happens
    // here.
    if (resetPending) {
      resetPending = false
      // resumed is already true, so this reset stops the controller instead of deferring again.
      reset()
    } else if (showPending) {
      showPending = false
      controller.retry()
    }
  }

  override fun reset() {
    if (resumed) {
      controller.stop()
      val layout = controller.webView
      // A view without a parent is left alone; the cast assumes the parent is a ViewGroup.
      if (layout.parent != null) {
        (layout.parent as ViewGroup).removeView(layout)
      }
    } else {
      resetPending = true
    }
  }
}
