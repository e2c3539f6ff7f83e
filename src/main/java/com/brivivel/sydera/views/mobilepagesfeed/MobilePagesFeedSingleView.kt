/*
 * Renders one feed entry as a title plus a vertical stack of text views, one per paragraph of its
 * HTML content. bind splits the content and rewrites list tags so Html.fromHtml hands them to
 * MyTagHandler, which writes bullets or numbers into the text. Each section also gets a link
 * movement method that swallows touch exceptions. The child layout is inflated in onFinishInflate,
 * which create calls directly because the view is built in code, not from XML.
 */
package com.brivivel.sydera.views.mobilepagesfeed

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.brivivel.sydera.R
import com.brivivel.sydera.model.secureapi.MobilePagesFeedObject
import com.brivivel.sydera.views.common.component.SCTextView

import org.xml.sax.XMLReader

class MobilePagesFeedSingleView(context: Context?) : LinearLayout(context) {

    private var initialized: Boolean = false

    var title: SCTextView? = null
    var linearLayout: LinearLayout? = null


    /**
     * Must run after onFinishInflate, since title and linearLayout stay null until then and every
     * write to them is a safe call; each call appends sections without clearing earlier ones.
     */
    fun bind(mobilePagesFeedObject: MobilePagesFeedObject) {
        title?.text = mobilePagesFeedObject.pageTitle
        orientation = VERTICAL

        mobilePagesFeedObject.pageContent?.let { content ->
            // One text view per paragraph, split before each <p>
            val lines = content.split("(?=<p>)".toRegex()).dropLastWhile { it.isEmpty() }

            for (i in lines.toTypedArray()) {
                val sections = SCTextView(ContextThemeWrapper(context, R.style.ProseText), null, 0)

                sections.setPadding(0, 0, 0, 0)
                sections.setIncludeFontPadding(false)
                // Example: "<ul><li>A</li></ul>" becomes "<listul><listli>A</listli></listul>",
                // which the tag handler turns into "• A" followed by a newline.
                sections.text = Html.fromHtml(i.replace(LIST_TAG, "<$1list$2"), Html.FROM_HTML_MODE_COMPACT, null, MyTagHandler())
                sections.movementMethod = MyLinkMovementMethod()

                // Only sections whose text starts with <h2> are marked as headings, and only on
                // API 28 and later, where the property exists.
                if (i.startsWith("<h2>")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        sections.isAccessibilityHeading = true
                    }
                }

                linearLayout?.addView(sections)
            }
        }
    }

    public override fun onFinishInflate() {
        // The flag makes repeated calls, such as one from create and any later one, add the child
        // layout only once.
        if (!initialized) {
            initialized = true
            inflate(context, R.layout.mobile_pages_feed_view, this)

            title = findViewById(R.id.title)
            linearLayout = findViewById(R.id.layoutList)
        }

        super.onFinishInflate()
    }

    inner class MyTagHandler : Html.TagHandler {
        var parent: String? = null
        /**
         * handleTag ignores the opening flag and toggles first instead: for a well-formed item,
         * the opening tag writes the marker and the closing tag writes the newline.
         */
        var first = true
        /**
         * Numbering lives in the handler instance, and bind creates a new handler for each
         * section, so numbers restart only at each section.
         */
        var index = 1
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if ("listul" == tag) {
                parent = "ul"
            } else if ("listol" == tag) {
                parent = "ol"
            }
            if ("listli" == tag) {
                if ("ul" == parent) {
                    if (first) {
                        output.append("\u2022 ")
                        first = false
                    } else {
                        output.append("\n")
                        first = true
                    }
                } else {
                    if (first) {
                        output.append(index.toString() + ". ")
                        first = false
                        index++
                    } else {
                        output.append("\n")
                        first = true
                    }
                }
            }
        }
    }

    private class MyLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            return try {
                super.onTouchEvent(widget, buffer, event)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Returning true reports the touch as handled after the exception is printed.
                true
            }
        }
    }

    companion object {
        // List tags are renamed before parsing so the platform parser passes them to MyTagHandler.
        private val LIST_TAG = Regex("<(/?)(ul|ol|li)\\b")

        fun create(context: Context?): MobilePagesFeedSingleView {
            val view = MobilePagesFeedSingleView(context)
            view.onFinishInflate()
            return view
        }
    }
}
