/*
 * A text view that applies a font from its XML attributes when built outside the layout editor. It
 * starts tracking link clicks once Spanned text is set. setText(Spanned?) injects tagManager and
 * then installs URL click interception, so each intercepted click logs a "select_content" event.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.utils.FontUtils
import com.brivivel.sydera.utils.interceptUrlClicks
import javax.inject.Inject

open class SCTextView : AppCompatTextView {

  /**
   * Filled only by the injection in setText(Spanned?); while it is null, trackLinkClick logs
   * nothing.
   */
  @JvmField
  @Inject
  var tagManager: BrivivelTagManager? = null

  constructor(context: Context) : super(context)

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : this(
    context,
    attrs,
    0
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
  ) : super(
    context,
    attrs,
    defStyle
  ) {
    if (!isInEditMode) {
      typeface = FontUtils.getFontFromAttr(
        context,
        attrs,
        defStyle,
        0
      )
    }
  }

  private fun setCustomTypeface(fontFamily: Int, fontStyle: Int) {
    typeface = FontUtils.getFont(
      context,
      fontFamily,
      fontStyle
    )
  }

  private fun interceptLinkClicks() {
    interceptUrlClicks { url, name ->
      trackLinkClick(
        this,
        url,
        name
      )
    }
  }

  private fun trackLinkClick(
    linkClickTextView: SCTextView,
    activityContext: String?,
    url: String?
  ) {
    val bundle =
      Bundle()
    // The second argument is stored as "link_url" and the third as "link_text", and
    // interceptLinkClicks passes the interceptor's url and name in that order.
    bundle.putString(
      "content_type",
      "Link click"
    )
    bundle.putString(
      "link_url",
      activityContext
    )
    bundle.putString(
      "link_text",
      url
    )

    linkClickTextView.tagManager?.logEvent(
      "select_content",
      bundle
    )
  }

  fun setPrimaryTypeface(fontStyle: Int) {
    setCustomTypeface(
      0,
      fontStyle
    )
  }

  /**
   * Only arguments statically typed as Spanned reach this overload. Each call sets the text first,
   * then runs injection and interception again.
   */
  fun setText(text: Spanned?) {
    super.setText(text)
    SCApplication.getInstance().getAppComponents().inject(this)
    interceptLinkClicks()
  }
}
