/*
 * FrameLayout that inflates its layout into itself and shows one title line. The title comes
 * either from a category object's category or from a single Faqs entry's title.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivel.sydera.databinding.FaqItemViewBinding
import com.brivivel.sydera.model.secureapi.FaqResponse.FaqResponseObj
import com.brivivel.sydera.model.secureapi.Faqs

class FaqItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view during
     * construction.
     */
    private val binding: FaqItemViewBinding =
        FaqItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(faqResponseObj: FaqResponseObj) {
        binding.title.text = faqResponseObj.category
    }

    /**
     * Overload for a single FAQ entry, which shows its title instead of a category.
     */
    fun setData(faqs: Faqs) {
        binding.title.text = faqs.title
    }
}
