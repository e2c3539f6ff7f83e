/*
 * Shows a walkthrough overlay as a dialog: two dimmed strips cover the screen above
 * navArgs.topCoordinate and below navArgs.bottomCoordinate, leaving the target band between them
 * uncovered, and a WalkthroughDialogView bubble sits in one of the strips. The navigation args
 * supply the texts, the triangle bias, the strip bounds, which strip holds the bubble, and the
 * request key. Each exit path posts a navigation result under that key and then dismisses: the
 * bubble's main button posts RESULT_OK, and its second button posts RESULT_CANCELED. For one
 * request key, a back press also posts RESULT_CANCELED.
 */
package com.brivivel.sydera.views.common

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentWalkthroughBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class WalkthroughFragment : BaseDialogFragment(R.layout.fragment_walkthrough) {

    private val navArgs by navArgs<WalkthroughFragmentArgs>()
    private val binding: FragmentWalkthroughBinding by FragmentViewBindingDelegate(this, FragmentWalkthroughBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only this request key gets the back callback, and it is tied to viewLifecycleOwner, so
        // it is removed when the dialog's view is destroyed.
        if (navArgs.request == "followBusWalkthroughRequest") {
            (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back press sends RESULT_CANCELED under the request key, as the second
                        // button below does.
                        setNavigationResult(navArgs.request, RESULT_CANCELED)
                        dismiss()
                    }
                }
            )
        }

        // This waits until the root has been laid out, because its right and bottom edges size the
        // strips, and both read as zero before layout.
        binding.root.post {
            val topLayout = RelativeLayout(requireContext()).apply {
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.scOverlayBackground, null))
                // The top strip runs down from the root's top edge for topCoordinate pixels, so a
                // topCoordinate of 300 gives a strip 300 px tall.
                layoutParams = RelativeLayout.LayoutParams(binding.root.right, navArgs.topCoordinate).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }
            binding.root.addView(topLayout)

            val bottomLayout = RelativeLayout(requireContext()).apply {
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.scOverlayBackground, null))
                // The bottom strip's height is root.bottom minus bottomCoordinate, so 2000 − 1400
                // gives 600 px, covering y 1400 to the bottom when the root starts at y 0.
                layoutParams = RelativeLayout.LayoutParams(
                    binding.root.right,
                    binding.root.bottom - navArgs.bottomCoordinate
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
            binding.root.addView(bottomLayout)

            // When showOnTop is set, the bubble goes inside the top strip and is bound with
            // bindAboveTarget; otherwise it goes inside the bottom strip and is bound with
            // bindBelowTarget.
            if (navArgs.showOnTop) {
                val walkthroughDialogView = WalkthroughDialogView(requireContext())
                walkthroughDialogView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, topLayout.id)
                }
                walkthroughDialogView.bindAboveTarget(
                    title = navArgs.titleText,
                    description = navArgs.messageText,
                    buttonText = navArgs.buttonText,
                    triangleHorizontalBias = navArgs.triangleHorizontalBias,
                    onCtaClicked = ::onCtaClicked,
                    startRouteClicked = ::onNoButtonClicked
                )
                topLayout.addView(walkthroughDialogView)
            } else {
                val walkthroughDialogView = WalkthroughDialogView(requireContext())
                walkthroughDialogView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, topLayout.id)
                }
                walkthroughDialogView.bindBelowTarget(
                    title = navArgs.titleText,
                    description = navArgs.messageText,
                    buttonText = navArgs.buttonText,
                    triangleHorizontalBias = navArgs.triangleHorizontalBias,
                    onCtaClicked = ::onCtaClicked,
                    startRouteClicked = ::onNoButtonClicked,
                    false
                )
                bottomLayout.addView(walkthroughDialogView)
            }
        }


    }

    /**
     * The main button posts RESULT_OK under the request key and then closes the dialog.
     */
    private fun onCtaClicked() {
        setNavigationResult(navArgs.request, RESULT_OK)
        dismiss()
    }
    /**
     * The second button posts RESULT_CANCELED under the same key, matching the back press path.
     */
    private fun onNoButtonClicked() {
        setNavigationResult(navArgs.request, RESULT_CANCELED)
        dismiss()
    }
}
