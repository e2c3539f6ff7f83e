/*
 * Shows one level of FAQs as a tappable list under a toolbar. newInstance sets the FAQ data, title
 * and start indexes as plain fields, and these are saved to and restored from the instance state
 * bundle. On view creation the fields are restored, the toolbar and adapter are built, the FAQs
 * are submitted, and the FAQ at the first start index may be opened once. Taps and that auto-open
 * both go through openFaqAt, which hands the FAQ to the hosting activity.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqslist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentFaqBinding
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.model.secureapi.Faqs
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqFragment
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter
import timber.log.Timber

class FaqSecondListLevelFragment : BaseFragmentWithTopBar(R.layout.fragment_faq) {

    companion object {

        @JvmStatic
        fun newInstance(
            faqResponseObj: FaqResponse.FaqResponseObj,
            openFaqOnStartWithIndexes: IntArray,
            abTitleText: String
        ): FaqSecondListLevelFragment {
            val fragment = FaqSecondListLevelFragment()
            fragment.faqResponseObj = faqResponseObj
            fragment.openFaqOnStartWithIndexes = openFaqOnStartWithIndexes
            fragment.abTitleText = abTitleText
            return fragment
        }

    }

    private val viewBinding: FragmentFaqBinding by FragmentViewBindingDelegate(this, FragmentFaqBinding::bind)

    private var faqResponseObj: FaqResponse.FaqResponseObj? = null
    private var abTitleText: String? = null
    private var openFaqOnStartWithIndexes: IntArray? = null

    /**
     * A null title, for example when newInstance was not used, falls back to the help and FAQs
     * string.
     */
    override fun getTitle(): String =
        abTitleText ?: getString(R.string.help_and_faqs)

    lateinit var faqSecondListLevelAdapter: FaqSecondListLevelAdapter

    fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentComponents()
            .inject(this)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            faqResponseObj = it.getSerializable("faqResponseObj") as FaqResponse.FaqResponseObj?
            abTitleText = it.getString("abTitleText")
            openFaqOnStartWithIndexes = it.getIntArray("openFaqOnStartWithIndexes")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in restoreState.
        outState.putSerializable("faqResponseObj", faqResponseObj)
        outState.putString("abTitleText", abTitleText)
        outState.putIntArray("openFaqOnStartWithIndexes", openFaqOnStartWithIndexes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring has to come first because the toolbar and list setup read the title and FAQ
        // data. With a null bundle, the fields set by newInstance stay as they are.
        restoreState(savedInstanceState)
        setUpToolbar()
        initAdapter()
        faqResponseObj?.let { setFaqsList(it.faqs) }
        // A null or empty array opens nothing. After opening, the field becomes an empty array,
        // which is also what gets saved, so a restored fragment does not open it again.
        openFaqOnStartWithIndexes?.let { intArray ->
            if (intArray.isNotEmpty()) {
                // Only the first index is used. For example, [2, 5] opens the third FAQ and
                // ignores 5.
                openFaqAt(intArray[0])
                // The requested FAQ is opened only once
                openFaqOnStartWithIndexes = intArrayOf()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setFaqsList(faqsList: List<Faqs>) {
        faqSecondListLevelAdapter.submitList(faqsList)
    }

    private fun initAdapter() {
        // The tapped adapter position is looked up in faqResponseObj.faqs, the same list that is
        // submitted to the adapter.
        faqSecondListLevelAdapter = FaqSecondListLevelAdapter { openFaqAt(it) }
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(BaseRecyclerViewAdapter.createDivider(context))
            adapter = faqSecondListLevelAdapter
            setHasFixedSize(true)
        }
    }

    private fun setUpToolbar() {
        viewBinding.toolbar.apply {
            backButton.setOnClickListener {
                navigateBack()
            }
            titleText.text = getTitle()
        }
    }

    private fun openFaqAt(position: Int) {
        // Missing data or a position at or past the list size yields null, which is only logged.
        // For example, position 3 with three FAQs is rejected.
        val faqToOpen = faqResponseObj?.faqs?.let { faqs ->
            if (position < faqs.size) {
                faqs[position]
            } else {
                null
            }
        }
        if (faqToOpen != null) {
            openFaqDetail(faqToOpen)
        } else {
            Timber.tag(TAG).d("can`t open FAQ fragment with position $position")
        }
    }

    private fun openFaqDetail(
        faq: Faqs
    ) {
        // Only an activity implementing FaqFragment.FaqListener is told about the tap, and it gets
        // the FAQ, an empty index array and the FAQ's title. With any other host the tap does
        // nothing.
        if (requireActivity() is FaqFragment.FaqListener) {
            val activity: FaqFragment.FaqListener? =
                requireActivity() as FaqFragment.FaqListener?
            activity?.onFaqClicked(
                faq,
                intArrayOf(),
                faq.title
            )
        }
    }
}
