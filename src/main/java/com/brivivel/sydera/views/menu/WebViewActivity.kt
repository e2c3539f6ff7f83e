/*
 * Runs an in-app browser that loads the URL and optional title passed in the launching intent, and
 * shows an advisory dialog that closes the screen when the URL is missing. A custom WebViewClient
 * drives the page flow. When a page becomes visible it sets the subtitle and hides the progress
 * bar. When a page finishes it checks connectivity and runs JavaScript that stores the page's form
 * fields in formFields. shouldInterceptRequest later reads formFields to log a form submission
 * event, and mailto: and tel: links are handed to other apps.
 */
package com.brivivel.sydera.views.menu

import io.reactivex.observers.DisposableSingleObserver
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.navigation.navArgs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityWebViewBinding
import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WebViewActivity : SCActivity() {
    private val navArgs: WebViewActivityArgs by navArgs()
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Form values read after the latest finished page; null until the first script result arrives,
     * or when the script result decodes to null.
     */
    private var formFields: FormDataFields? = null

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var getCurrentNetworkConnectionUseCase: GetCurrentNetworkConnectionUseCase

    /**
     * The WebView's own history is walked back first; the activity only closes once there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that json and the network use case are set
        // before any WebView callback can use them.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        brivivelTagManager.logEvent(
            "mm_in_app_browser"
        )
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.applyWindowInsets(binding.root, true)
        val openUrl = intent.getStringExtra(EXTRA_OPEN_URL)
        val title = intent.getStringExtra(EXTRA_WEB_VIEW_TITLE)
        // A non-empty title extra is used; a missing or empty one falls back to the default
        // webview_title string.
        title?.takeIf { it.isNotEmpty() }?.let {
            setUpToolbar(it)
        } ?: kotlin.run {
            setUpToolbar(resources.getString(R.string.webview_title))
        }
        // The no-argument overload layers the close-button layout from navArgs on top of the
        // subtitle just set.
        setUpToolbar()
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView, url: String) {
                    // Subtitle priority is the intent title, then the page's own title, then the
                    // default string; for example an intent title of "" and a page title of "Help"
                    // gives "Help".
                    binding.toolbar.subtitleText.text = title?.takeIf { it.isNotEmpty() } ?: run {
                        view.title?.takeIf { it.isNotEmpty() } ?: run {
                             getString(R.string.webview_title)
                        }
                    }
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // A connectivity check runs on each finished page, so losing the network while
                    // browsing shows the advisory dialog.
                    getCurrentConnectionAndOpenLink()
                    evaluateFormFields(view)
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // The event is logged only when the header equals this exact string, so a
                    // value with a charset suffix does not match; super is still returned so the
                    // request loads normally.
                    val contentType = request?.requestHeaders?.get("Content-Type")
                    if (contentType == "application/x-www-form-urlencoded") {
                        sendFormSubmissionEvent()
                    }
                    return super.shouldInterceptRequest(view, request)
                }

                @SuppressLint("QueryPermissionsNeeded")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url: String = request.url.toString()
                    // Returning true stops the WebView from loading the URL, and false lets it
                    // load.
                    return handleSpecialScheme(url)
                }

                // This is the older String overload of the callback, kept for platform versions
                // that call it; both overloads share handleSpecialScheme.
                @SuppressLint("QueryPermissionsNeeded")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleSpecialScheme(url)
                }
            }
            setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
        }
        // A null or empty URL never reaches loadUrl; the user sees the failure dialog instead.
        if (openUrl.isNullOrEmpty()) {
            showAdvisoryDialog()
        } else {
            binding.webView.loadUrl(openUrl)
        }
    }

    /**
     * mailto: and tel: URLs are always reported as handled, even when no app can take the intent
     * and the exception is swallowed, so the WebView never tries to load those schemes itself.
     */
    private fun handleSpecialScheme(url: String): Boolean {
        return when {
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                true
            }
            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                true
            }
            else -> false
        }
    }

    private fun sendFormSubmissionEvent() {
        formFields?.let { fields ->
            if (!fields.formId.isNullOrEmpty()) {
                // The event is only sent when formId is non-empty. An empty formType falls back to
                // formId, while a null formType stays null; for example formId "contact" with
                // formType "" logs form_type "contact".
                val params = bundleOf(
                    "form_id" to formFields?.formId,
                    "form_name" to formFields?.formName,
                    "form_type" to if (formFields?.formType?.isEmpty() == true) formFields?.formId else formFields?.formType
                )
                brivivelTagManager.logEvent(
                    "form_submission",
                    params
                )
            }
        }
    }

    // Reads the id, name and type of the page's form for the submission event.
    private fun evaluateFormFields(view: WebView) {
        // The script takes the form that owns the input with id subject, else the one owning the
        // input with id type, and returns empty strings for whatever is absent.
        val javascript = """(function() { let subjectElement = document.querySelector('input[id=\'subject\']'); let typeElement = document.querySelector('input[id=\'type\']'); let formElement = subjectElement ? subjectElement.form : (typeElement ? typeElement.form : null); return {   formId: formElement ? formElement.id : '',   formName: subjectElement ? subjectElement.value : '',   formType: typeElement ? typeElement.value : '' };})();"""

        // evaluateJavascript hands back the result as a JSON string, which is decoded into
        // FormDataFields.
        view.evaluateJavascript(javascript) { result ->
            json.decodeFromString<FormDataFields?>(result)
                .also {
                    formFields = it
                }
        }
    }

    private fun showAdvisoryDialog() {
        OneActionBtnAndImageAdvisoryFragment.newInstance(
            title = getString(R.string.mm_web_view_open_link_fail_title),
            description = getString(R.string.mm_web_view_open_link_fail_message),
            iconResId = R.drawable.il_mascot_sleepy,
            btnText = getString(R.string.ok)
        ).also { fragment ->
            fragment.setBtnOnClickListener { dialog ->
                super.finish()
                // super.finish closes the activity first, and the dialog is then dismissed.
                dialog.dismissDialog()
            }
            fragment.showDialog(
                supportFragmentManager,
                "OneActionBtnAndImageAdvisoryFragment"
            )
        }
    }

    private fun getCurrentConnectionAndOpenLink() {
        // dispose is called before each execute because onPageFinished can fire many times for one
        // screen.
        getCurrentNetworkConnectionUseCase.dispose()
        getCurrentNetworkConnectionUseCase.execute(
            object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(value: Boolean) {
                    // false means there is no connection, so the dialog offers to close the
                    // screen; errors also show the dialog and are logged.
                    if (!value) {
                        showAdvisoryDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    showAdvisoryDialog()
                    CrashlyticsLogger.logException(e)
                }
            },
            Unit
        )
    }

    private fun setUpToolbar(subtitle: String) {
        binding.toolbar.subtitleText.text = subtitle
        // The toolbar back button calls super.onBackPressed, which skips the WebView history that
        // the overridden onBackPressed walks.
        binding.toolbar.backButton.setOnClickListener {
            super.onBackPressed()
        }
        gone(binding.toolbar.basketCount)
        gone(binding.toolbar.basketButton)
        gone(binding.toolbar.toolbarTitle)
    }

    private fun setUpToolbar() {
        // In close-button mode the back button becomes invisible, keeping its space, and the
        // subtitle is centred.
        if (navArgs.closeButtonToolbar) {
            invisible(binding.toolbar.backButton)
            binding.toolbar.subtitleText.gravity = Gravity.CENTER
        }
    }

    companion object {
        private const val EXTRA_OPEN_URL = "open_url"
        private const val EXTRA_WEB_VIEW_TITLE = "web_view_title"
        /**
         * The two extras written here are the ones read back in onCreate.
         */
        fun createIntent(context: Context, url: String, title: String) = Intent(
            context,
            WebViewActivity::class.java
        )
            .putExtra(EXTRA_OPEN_URL, url)
            .putExtra(EXTRA_WEB_VIEW_TITLE, title)
    }

    override fun onResume() {
        super.onResume()
        brivivelTagManager.logScreenView(getString(R.string.screen_name_web_view), WebViewActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // The close-button layout is applied again on every start, as well as in onCreate.
        setUpToolbar()
    }
}
