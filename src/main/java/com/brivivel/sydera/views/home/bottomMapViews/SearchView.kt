/*
 * Hosts the bottom search panel: an input field with a cancel button above a single content area
 * that shows one of three mutually exclusive panels (no-services message, press-and-hold hint, or
 * search details). The show methods switch between those panels by setting one visible and the
 * other two gone. showSearchResults also reveals the details panel and then drives an
 * ExplorerSearchFragment placed in that panel through the given fragment's child fragment manager.
 * The remaining methods pass straight through to the bound EditViewWithButton or no-services view.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.brivivel.sydera.databinding.BottomSearchViewBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.EditViewWithButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * itself.
     */
    private val binding =
        BottomSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun resetEditView() {
        binding.editView.hideCancelButton()
    }

    /**
     * Despite the name, this only calls resetInput on the edit view and changes no other
     * visibility.
     */
    fun showEditViewLoading() {
        binding.editView.resetInput()
    }

    fun showEditViewCancel() {
        binding.editView.showCancelButton()
    }

    fun showSearchDetails() {
        gone(binding.noServicesView)
        gone(binding.pressAndHoldView)
        visible(binding.searchDetailsLayout)
    }

    fun showNoServicesView() {
        visible(binding.noServicesView)
        gone(binding.searchDetailsLayout)
        gone(binding.pressAndHoldView)
    }

    fun getDetailsLayout(): LinearLayout = binding.searchDetailsLayout
    fun getEditView(): EditViewWithButton = binding.editView
    fun getInputView(): EditText = binding.editView.getEditText()
    fun getPressAndHoldView(): SCTextView = binding.pressAndHoldView

    fun showPressAndHoldView() {
        visible(binding.pressAndHoldView)
        gone(binding.searchDetailsLayout)
        gone(binding.noServicesView)
    }

    /**
     * The details layout's id is the container for the search fragment, so it must already be set
     * in the inflated layout for findFragmentById and replace to match.
     */
    fun showSearchResults(fragment: Fragment, searchInput: String) {
        showSearchDetails()
        val parentFragmentManager = fragment.childFragmentManager

        // The fragment is looked up in the caller's child fragment manager, so passing a different
        // host fragment will not find the existing one and a second instance is added.
        val currentFragment = parentFragmentManager.findFragmentById(getDetailsLayout().id)
        if (currentFragment is ExplorerSearchFragment) {
            // TextUtils.isEmpty is true for both null and zero-length text, so an empty query
            // refreshes history instead of searching.
            if (TextUtils.isEmpty(searchInput)) {
                currentFragment.scheduleHistoryRefresh()
            } else {
                currentFragment.searchDelegate?.search(searchInput, true)
            }
        } else {
            // On first use the fragment is created without the input text, so searchInput has no
            // effect on this call.
            val explorerSearchFragment = ExplorerSearchFragment.newInstance()
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(getDetailsLayout().id, explorerSearchFragment)
            transaction.commit()
        }
    }

    fun isInputMode(): Boolean = binding.editView.isInputMode()
    fun setCancelBtnListener(listener: () -> Unit) =
        binding.editView.setCancelBtnListener(listener)

    fun setInputHint(inputHint: Int) = binding.editView.setInputHint(inputHint)
    fun setInputHint(inputHint: String) = binding.editView.setInputHint(inputHint)
    fun setInputText(inputText: String) = binding.editView.setInputText(inputText)
    /**
     * The Boolean returned by the listener becomes the result of the wrapping lambda passed to the
     * no-services view.
     */
    fun setOnPlanJourneyLinkClickListener(listener: () -> Boolean) =
        binding.noServicesView.setOnLinkClickListener { listener() }
}
