/*
 * Shows a survey dialog with one button that opens a web page and two views that close it. Both
 * paths first run the matching optional callback set by the host and then dismiss the dialog. The
 * link path afterwards starts WebViewActivity with the link and header strings taken from
 * resources.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentImprovementSurveyBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.menu.WebViewActivity

class ImprovementSurveyFragment : BaseDialogFragment(R.layout.fragment_improvement_survey) {

    private val binding by FragmentViewBindingDelegate(this, FragmentImprovementSurveyBinding::bind)

    var onDismissClicked: (() -> Unit)? = null

    var onLinkClicked: (() -> Unit)? = null

    companion object {
        fun create() = ImprovementSurveyFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener { openLink() }
        binding.secondaryButton.setOnClickListener { closeSurvey() }
        // Tapping the image counts as a dismissal, so it runs onDismissClicked just like the
        // secondary button.
        binding.imageView.setOnClickListener { closeSurvey() }
    }

    private fun closeSurvey() {
        onDismissClicked?.invoke()
        dismissDialog()
    }

    private fun openLink() {
        onLinkClicked?.invoke()
        dismissDialog()
        startActivity(
            WebViewActivity.createIntent(
                this.requireContext(),
                this.getString(R.string.improvementSurvey_link),
                this.getString(R.string.improvementSurvey_header)
            )
        )
    }
}
