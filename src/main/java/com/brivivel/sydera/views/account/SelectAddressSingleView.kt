/*
 * A compound view for one address row. It inflates its bound layout into itself and exposes two
 * setters: one writes the address's full text into the label, the other shows or collapses the
 * chevron icon.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brivivel.sydera.databinding.ViewSelectAddressSingleBinding
import com.brivivel.sydera.model.loqate.LoqateAddress

class SelectAddressSingleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so its root becomes a child of this
     * LinearLayout during construction.
     */
    private val binding = ViewSelectAddressSingleBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setAddressString(loqateAddress: LoqateAddress) {
        binding.addressText.text = loqateAddress.getFullAddress()
    }

    fun setChevronVisibility(isVisible: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden chevron gives up its space in the row.
        binding.addressChevronImageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
