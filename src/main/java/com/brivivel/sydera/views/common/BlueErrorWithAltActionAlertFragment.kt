/*
 * Shows an error dialog with an optional title, an HTML body, a main button and an alternative
 * button. newInstance stores the texts and a transparency flag in the arguments bundle.
 * onCreateView inflates the layout, wires both buttons, copies the arguments into properties and
 * may tint the background, and onViewCreated then applies the texts. The two click listeners are
 * set as plain properties by the caller and are not stored in the arguments, so a fragment rebuilt
 * from its arguments alone has none. Body links use the same mailto handling as the single-button
 * alert.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

class BlueErrorWithAltActionAlertFragment : BaseDialogFragment() {

    // region Variables
    var alertTitle: SCTextView? = null
    var alertText: SCTextView? = null
    private var mainButton: SCButton? = null
    private var altButton: SCButton? = null
    // endregion

    // region Props
    var title: String? = null
    var text: String? = null
    private var mainButtonText: String? = null
    /**
     * Run by the main button, not by any location logic here. When it is null, the button only
     * dismisses the dialog.
     */
    var findLocationClick: View.OnClickListener? = null
    private var altButtonText: String? = null
    /**
     * Run by the alternative button. When it is null, that button only dismisses the dialog.
     */
    var altClickListener: View.OnClickListener? = null
    // endregion

    private fun dispatchMainClick(view: View) {
        findLocationClick?.onClick(view)
        dismiss()
    }

    private fun dispatchAltClick(view: View) {
        altClickListener?.onClick(view)
        dismiss()
    }

    companion object {
        var TAG: String = "BlueErrorWithAltActionAlertFragment"

        /**
         * Every parameter may be null. putString stores a null value under its key, so the
         * matching key is still present, and onCreateView sets that property to null: the title or
         * body is then hidden, or the button keeps its layout label.
         */
        fun newInstance(
            titleText: String?,
            bodyText: String?,
            mainButtonText: String?,
            altButtonText: String?,
            isTransparent: Boolean
        ): BlueErrorWithAltActionAlertFragment {
            val args = Bundle()

            args.putString("title", titleText)
            args.putString("text", bodyText)
            args.putString("mainButtonTitle", mainButtonText)
            args.putString("altButtonTitle", altButtonText)
            // Read in onCreateView. Passing true keeps the layout's own background.
            args.putBoolean("isTransparent", isTransparent)

            val dialog = BlueErrorWithAltActionAlertFragment()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_blue_error_with_alt_action_alert, container, false)
        val backgroundContainer = view.findViewById<RelativeLayout>(R.id.backgroundContainer)
        alertTitle = view.findViewById(com.appsflyer.R.id.alertTitle)
        alertText = view.findViewById(R.id.alertText)
        mainButton = view.findViewById(R.id.mainButton)
        mainButton?.setOnClickListener(::dispatchMainClick)
        altButton = view.findViewById(R.id.altButton)
        altButton?.setOnClickListener(::dispatchAltClick)

        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("title")) {
                title = arguments.getString("title")
            }
            if (arguments.containsKey("text")) {
                text = arguments.getString("text")
            }
            if (arguments.containsKey("mainButtonTitle")) {
                mainButtonText = arguments.getString("mainButtonTitle")
            }
            if (arguments.containsKey("altButtonTitle")) {
                altButtonText = arguments.getString("altButtonTitle")
            }
            // Only an explicit false tints the background. A true value, or an absent key, leaves
            // the layout's background unchanged.
            if (arguments.containsKey("isTransparent") && !arguments.getBoolean("isTransparent")) {
                backgroundContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_60q));
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //Set alert title
        if (title != null) {
            // Only null hides the title, so an empty string leaves an empty but visible title.
            alertTitle?.text = title
        } else {
            alertTitle?.visibility = View.GONE
        }

        //Set alert text
        if (text != null) {
            // Anchor tags become URLSpans, and the movement method below reacts to those spans.
            alertText?.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            alertText?.movementMethod = MyLinkMovementMethod(context)
        } else {
            alertText?.visibility = View.GONE
        }

        //Set button text
        mainButtonText?.let {
            // Without a passed label, each button keeps the text defined in the layout.
            mainButton?.text = mainButtonText
        }
        altButtonText?.let {
            altButton?.text = altButtonText
        }
    }

    /**
     * Consumes touches on a SpannableString body that contains any mailto link, taking the first
     * such link in the whole text regardless of where the touch lands. Any other text goes to the
     * default LinkMovementMethod.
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
                                // Skips the seven characters of "mailto:".
                                val offset = 7
                                val end = url.indexOf("?")
                                var email: String? = null
                                // With no "?", the whole rest of the URL is the address; otherwise
                                // the address stops just before the "?".
                                if (end < 0) {
                                    email = url.substring(offset, url.length) // worst case scenario (no subject)
                                } else {
                                    email = url.substring(offset, end) // found the end of the email address
                                }
                                var subject: String? = null
                                val position = url.indexOf("subject=")
                                // A link such as "mailto:x@y?subject=Card+lost" yields the subject
                                // "Card lost". Any parameters after the subject stay in it, and
                                // only plus signs are decoded.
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
                                // Down and move events are consumed without action, and the
                                // chooser opens only on ACTION_UP.
                                if (event.action == MotionEvent.ACTION_UP) {
                                    context?.startActivity(Intent.createChooser(emailIntent, context?.getString(R.string.date_preference_send_email)))
                                }
                                return true
                            }
                        }
                    }
                }
                // Reached when the buffer is not a SpannableString or when no span is a mailto
                // link.
                return super.onTouchEvent(widget, buffer, event)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure is printed and the touch still counts as handled.
                return true
            }
        }
    }
}
