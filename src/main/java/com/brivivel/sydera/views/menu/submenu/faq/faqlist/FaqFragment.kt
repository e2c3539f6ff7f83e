/*
 * Screen listing FAQ categories. onAttach injects dependencies, keeps the host as a FaqListener if
 * it implements one and logs the screen view. onViewCreated builds the adapter, and onResume asks
 * the presenter for data, which comes back through showFaqs into the adapter. A tapped row goes
 * through openFaq, which tells the listener to open either a category or a single FAQ.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentFaqBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.model.secureapi.FaqResponse.FaqResponseObj
import com.brivivel.sydera.model.secureapi.Faqs
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter
import timber.log.Timber

class FaqFragment :
    BasePresenterFragment<FaqPresenter, FaqView, EmptyViewState>(R.layout.fragment_faq),
    FaqView {

    private val viewBindingDelegate: FragmentViewBindingDelegate<FragmentFaqBinding> =
        FragmentViewBindingDelegate(this, FragmentFaqBinding::bind)
    /**
     * Only valid while the fragment's view exists.
     */
    private val viewBinding by viewBindingDelegate

    /**
     * Assigned in onViewCreated; showFaqs arriving before then would throw on this lateinit.
     */
    private lateinit var faqListAdapter: FaqListAdapter
    /**
     * Stays null when the host does not implement FaqListener, so taps are then ignored through
     * the safe calls.
     */
    private var listener: FaqListener? = null

    companion object {
        @JvmStatic
        fun create(): FaqFragment {
            return FaqFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from a detail screen as well.
        presenter.getFaqData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    /**
     * Closes the whole host activity instead of popping a back stack.
     */
    fun navigateBack() {
        requireActivity().finish()
    }

    override fun showProgress(show: Boolean) {
        setLoading(show)
    }

    override fun getTitle(): String {
            return getString(R.string.help_and_faqs)
        }

    protected override val presenterFactory: FaqPresenterFactory
        /**
         * The getter builds a new factory on each access.
         */
        protected get() = FaqPresenterFactory(SCApplication.getInstance())

    override fun onPresenterReady(presenter: FaqPresenter) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        createFragmentComponents().inject(this)
        if (context is FaqListener) {
            listener = context
        }

        brivivelTagManager.logScreenView("mm_help_and_faqs", FaqFragment::class.java.simpleName)
    }

    override fun showFaqs(response: FaqResponse) {
        // A null list leaves the list already shown unchanged.
        if (response.faqResponseObj != null) {
            setFaqList(response.faqResponseObj)
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface FaqListener {
        fun onCategoryClicked(
            faqResponseObj: FaqResponseObj,
            openFaqOnStartWithIndexes: IntArray?,
            abTitleText: String?
        )

        fun onFaqClicked(faqs: Faqs, openFaqOnStartWithIndexes: IntArray, abTitleText: String?)
    }

    override fun setUpToolbar() {
        val toolbar = viewBinding.toolbar
        toolbar.backButton.setOnClickListener { view -> navigateBack() }
        toolbar.titleText.text = title
    }


    /**
     * Picks the target from the size of the faqs list. For example, 3 entries open the category
     * and pass nextIndexesToOpen on, while 1 entry opens that FAQ directly with an empty index
     * array. A null list is only logged.
     */
    private fun openFaq(faqResponseObj: FaqResponseObj, nextIndexesToOpen: IntArray) {
        val faqs = faqResponseObj.faqs

        if (faqs == null) {
            Timber.tag("FaqFragment").e("can`t open FAQ fragment with position $faqResponseObj")
            return
        }

        if (faqs.size > 1) {
            // The category string also serves as the next screen's title.
            listener?.onCategoryClicked(faqResponseObj, nextIndexesToOpen, faqResponseObj.category)
        } else if (faqs.size == 1) {
            // Taken for size 1 only; an empty list opens nothing.
            listener?.onFaqClicked(faqs.get(0), IntArray(0), faqResponseObj.category)
        }
    }


    private fun initAdapter() {
        // Row taps always start with an empty index array.
        faqListAdapter = FaqListAdapter { faqResponseObj: FaqResponseObj ->
            this.openFaq(
                faqResponseObj,
                IntArray(0)
            )
        }

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(BaseRecyclerViewAdapter.createDivider(context))
            adapter = faqListAdapter
            // Tells the RecyclerView that item changes do not alter its own size, which saves a
            // layout pass on each update.
            setHasFixedSize(true)
        }
    }


    private fun setFaqList(faqList: List<FaqResponseObj>) {
        // ListAdapter diffs the new list against the current one with FaqDiffCallback before it
        // updates the rows.
        faqListAdapter.submitList(faqList)
    }
}
