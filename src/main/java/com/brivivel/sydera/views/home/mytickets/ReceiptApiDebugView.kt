/*
 * A LinearLayout with a toggle field and a CompositeDisposable for callers to fill; it disposes
 * everything added when the view leaves the window.
 */
package com.brivivel.sydera.views.home.mytickets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import io.reactivex.disposables.CompositeDisposable

internal class ReceiptApiDebugView : LinearLayout {
  var secondAPIBreakToggle: CompoundButton? = null
  var compositeDisposable: CompositeDisposable = CompositeDisposable()

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // A disposed CompositeDisposable disposes anything added to it later, so reattaching the view
    // does not restore it.
    compositeDisposable.dispose()
  }

  constructor(context: Context?) : super(context)
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  )
}
