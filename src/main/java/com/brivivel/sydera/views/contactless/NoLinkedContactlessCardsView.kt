/*
 * A ConstraintLayout that inflates its own layout and forwards clicks on its action button to an
 * optional callback. The host sets that callback through btnClickListener.
 */
package com.brivivel.sydera.views.contactless

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.databinding.ViewNoLinkedContactlessCardsBinding

class NoLinkedContactlessCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var btnClickListener: (() -> Unit)? = null

    /**
     * Inflating with this view as the parent attaches the layout's views directly to it.
     */
    private val binding: ViewNoLinkedContactlessCardsBinding =
        ViewNoLinkedContactlessCardsBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.actionButton.setOnClickListener { onButtonClicked() }
    }

    private fun onButtonClicked() {
        // Does nothing while no listener is set.
        btnClickListener?.invoke()
    }
}
