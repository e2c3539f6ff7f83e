/*
 * Shows an error dialog with an optional title, an HTML body and a single OK button. The factories
 * store the strings in the arguments bundle. onCreateView inflates the layout, finds the views and
 * copies the arguments into properties, and onViewCreated then applies those properties to the
 * views, so the properties are only reliable once onCreateView has run. Links in the body go
 * through a nested movement method that turns mailto links into an email chooser.
 */
package com.brivivel.sydera.views.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

class BlueErrorAlertFragment : BaseDialogFragment() {

    // region Variables
    private var okButton: SCButton? = null
    /**
     * Null until onCreateView finds the view.
     */
    var alertTitle: SCTextView? = null
    var alertText: SCTextView? = null
    // endregion

    // region Props
    var title: String? = null
    var text: String? = null
    private var okButtonText: String? = null
    // endregion

    companion object {
        var TAG: String = "BlueErrorAlertFragment"

        fun newInstance(title: String, text: String): BlueErrorAlertFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("text", text)
            val fragment = BlueErrorAlertFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as newInstance plus a button label; without it, the button keeps the label from the
         * layout.
         */
        fun newInstanceWithButton(title: String, text: String, buttonText: String): BlueErrorAlertFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("text", text)
            args.putString("ok_button_text", buttonText)
            val fragment = BlueErrorAlertFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_blue_errro_alert, container, false)
        alertTitle = view.findViewById(com.appsflyer.R.id.alertTitle)
        alertText = view.findViewById(R.id.alertText)
        okButton = view.findViewById(R.id.okButton)
        // The OK button closes the dialog through the base class's dismissDialog.
        okButton?.setOnClickListener { dismissDialog() }

        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("title")) {
                title = arguments.getString("title")
            }
            if (arguments.containsKey("text")) {
                text = arguments.getString("text")
            }
            if (arguments.containsKey("ok_button_text")) {
                okButtonText = arguments.getString("ok_button_text")
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set alert title
        if (!title.isNullOrEmpty()) {
            // A null or empty title hides the title view, while the body below is hidden only when
            // it is null, so an empty body stays visible.
            alertTitle?.text = title
        } else {
            alertTitle?.visibility = View.GONE
        }

        //Set alert text
        if (text != null) {
            // Legacy HTML parsing turns anchor tags into URLSpans, and those spans are what the
            // movement method inspects.
            alertText?.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            alertText?.movementMethod = MyLinkMovementMethod(context)
        } else {
            alertText?.visibility = View.GONE
        }

        //Set OK button text
        okButtonText?.let {
            // When no label was passed, the button keeps its layout text.
            okButton?.text = okButtonText
        }
    }

    /**
     * Handles touches on the body text. If the text is a SpannableString with any mailto URLSpan,
     * the event is consumed and the email is prepared from that link. The spans are read from the
     * whole text rather than the touched position, so a touch anywhere in the text uses the first
     * mailto link. All other cases fall through to the default link handling.
     */
    private class MyLinkMovementMethod(var context: Context?) : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            try {
                if (buffer is SpannableString) {
                    val spannableString = buffer
                    val link = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
                    if (link != null && link.size != 0) { // proceed if url is defined
                        for (span in link) {
                            val url = span.url
                            if (url.startsWith("mailto:")) { // check mail
                                // Seven is the length of "mailto:", so the address starts right
                                // after the scheme.
                                val offset = 7
                                val end = url.indexOf("?")
                                var email: String? = null
                                // For example, "mailto:a@b?subject=Hi+there" gives the address
                                // "a@b", and with no "?" the whole rest of the string is used.
                                if (end < 0) {
                                    email = url.substring(offset, url.length) // worst case scenario (no subject)
                                } else {
                                    email = url.substring(offset, end) // found the end of the email address
                                }
                                var subject: String? = null
                                val position = url.indexOf("subject=")
                                // The subject is everything after "subject=", including any later
                                // parameters. Only "+" is turned into a space, and percent escapes
                                // stay as they are, so the example above gives "Hi there".
                                if (position > 0) {
                                    val subjectOffset = url.indexOf("subject=") + 8
                                    val getRemainder = url.substring(subjectOffset)
                                    subject = getRemainder.replace("+", " ")
                                }
                                // Send email intent
                                val emailIntent = Intent(Intent.ACTION_SEND)
                                emailIntent.type = "plain/text"
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                                if (subject != null) {
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                                }
                                // The intent is built on every touch event but started only when
                                // the finger lifts, and the down and move events still return
                                // true, so the default handler never sees them.
                                if (event.action == MotionEvent.ACTION_UP) {
                                    // With a null context nothing is started, yet the touch is
                                    // still consumed.
                                    context?.startActivity(Intent.createChooser(emailIntent, context?.getString(R.string.date_preference_send_email)))
                                }
                                return true
                            }
                        }
                    }
                }
                // Used for non-spannable buffers and for text without a mailto link.
                return super.onTouchEvent(widget, buffer, event)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception is logged and the touch is reported as handled.
                return true
            }
        }
    }
}
