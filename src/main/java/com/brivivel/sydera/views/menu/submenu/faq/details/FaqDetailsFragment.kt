/*
 * Shows one FAQ entry's title and HTML body with clickable links. The entry comes from
 * newInstance, from saved state, or from a presenter fetch that setFaqResponse resolves through
 * the start indexes. All three fields are written in onSaveInstanceState and read back in
 * onViewCreated, so they survive recreation. The toolbar title prefers abTitleText and otherwise
 * falls back to the help-and-FAQs string.
 */
package com.brivivel.sydera.views.menu.submenu.faq.details

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentFaqDetailsBinding
import com.brivivel.sydera.databinding.ToolbarNoRefreshBasketBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.model.secureapi.Faqs
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class FaqDetailsFragment :
    BasePresenterFragment<FaqDetailsPresenter, FaqDetailsView, EmptyViewState>(
        R.layout.fragment_faq_details
    ),
    FaqDetailsView {

    /**
     * Null until supplied by newInstance, saved state or setFaqResponse; showFaqList renders
     * nothing while it is null.
     */
    private var faqs: Faqs? = null
    /**
     * The first value indexes the top-level response list, and the optional second indexes the
     * faqs inside that item.
     */
    private var openFaqIndexes: IntArray? = null

    private var abTitleText: String? = null

    private val viewBinding: FragmentFaqDetailsBinding by FragmentViewBindingDelegate(this, FragmentFaqDetailsBinding::bind)

    private fun restoreState(savedInstanceState: Bundle?) {
        // On first creation there is nothing to restore, so values set by newInstance stay in
        // place.
        if (savedInstanceState == null) return
        // These keys must match the ones written in onSaveInstanceState.
        faqs = savedInstanceState.getSerializable("faqs") as Faqs?
        openFaqIndexes = savedInstanceState.getIntArray("openFaqOnStartWithIndexes")
        abTitleText = savedInstanceState.getString("abTitleText")
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putSerializable("faqs", faqs)
        bundle.putIntArray("openFaqOnStartWithIndexes", openFaqIndexes)
        bundle.putString("abTitleText", abTitleText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        if (faqs != null) {
            showFaqList()
        } else {
            // A fetch is needed only when no entry is held; without start indexes the screen stays
            // blank.
            if (openFaqIndexes != null && openFaqIndexes!!.isNotEmpty()) {
                presenter.fetchFaq()
            }
        }
    }

    fun handleBackPress() {
        requireActivity().onBackPressed()
    }

    override fun setFaqResponse(faqResponse: FaqResponse) {
        val faqResponseObj = faqResponse.faqResponseObj
        // For example, indexes [2] select faqResponseObj[2].faqs[0], and [2, 3] select faqs[3]
        // when that list has more than three entries; anything else leaves faqs null.
        val level1Faqs = faqResponseObj[openFaqIndexes!![0]].faqs
        faqs =
            if (openFaqIndexes!!.size == 1 && level1Faqs != null && !level1Faqs.isEmpty()) {
                level1Faqs[0]
            } else if (openFaqIndexes!!.size > 1 && level1Faqs != null && level1Faqs.size > openFaqIndexes!![1]) {
                level1Faqs[openFaqIndexes!![1]]
            } else {
                null
            }
    }

    override fun showFaqList() {
        faqs?.let {
            with(viewBinding) {
                // An empty title keeps whatever text the layout already holds.
                if (it.title.isNotEmpty()) {
                    titleText.text = it.title
                }

                val faqTextHtml = it.faqTextHtml

                if (faqTextHtml.isNotEmpty()) {
                    // LinkMovementMethod is what makes links inside the parsed HTML respond to
                    // taps.
                    subtitleText.movementMethod = LinkMovementMethod.getInstance()
                    subtitleText.text = Html.fromHtml(faqTextHtml, Html.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentComponents().inject(this)
    }

    override fun setUpToolbar() {
        val toolbarViewBinding: ToolbarNoRefreshBasketBinding = viewBinding.toolbar
        toolbarViewBinding.backButton.setOnClickListener { handleBackPress() }
        toolbarViewBinding.titleText.text = getTitle()
    }

    /**
     * Cleared in onDestroyView so cached views don't outlive the destroyed layout.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViews() {
        viewCache.clear()
    }

    override fun showProgress(show: Boolean) = setLoading(show)

    protected override fun onPresenterReady(
        presenter: FaqDetailsPresenter
    ) {}

    /**
     * Each access builds a new factory around the application instance.
     */
    override val presenterFactory: PresenterFactory<FaqDetailsPresenter> get() {
        val app = SCApplication.getInstance()
        return FaqDetailsPresenterFactory(app)
    }

    override fun getTitle(): String {
        // TextUtils.isEmpty covers both null and "", so either case falls back to the
        // help_and_faqs string.
        return if (TextUtils.isEmpty(abTitleText).not()) {
            abTitleText!!
        } else getString(R.string.help_and_faqs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            faqs: Faqs,
            openFaqOnStartWithIndexes: IntArray,
            abTitleText: String
        ): FaqDetailsFragment {
            // The fields are set directly on the new instance, not through fragment arguments;
            // onSaveInstanceState is what carries them across recreation.
            return FaqDetailsFragment().apply {
                this.faqs = faqs
                this.openFaqIndexes = openFaqOnStartWithIndexes
                this.abTitleText = abTitleText
            }
        }
    }
}
