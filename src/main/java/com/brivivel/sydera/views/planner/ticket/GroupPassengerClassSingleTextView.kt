/*
 * A FrameLayout that inflates its own binding when it is built and shows one line of text, used as
 * one row of the group passenger breakdown in PriceBreakdownSingleView.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivel.sydera.databinding.ViewGroupPassengerClassSingleTextViewBinding

class GroupPassengerClassSingleTextView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewGroupPassengerClassSingleTextViewBinding = ViewGroupPassengerClassSingleTextViewBinding.inflate(LayoutInflater.from(context), this);

    // Null or empty input is ignored, so the view keeps its earlier text instead of being cleared.
    fun setDescription(desc: String?) {
        if (!desc.isNullOrEmpty())
            binding.textView.text = desc
    }
}
