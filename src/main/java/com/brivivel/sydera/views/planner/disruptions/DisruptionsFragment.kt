/*
 * Shows the service disruptions held in the planner cache. onAttach keeps the host as a
 * JourneyActivityListener if it implements it, and onCreate injects plannerCache, which must
 * happen before onViewCreated reads it. onViewCreated keeps only service-disruption situations,
 * sorts them, gives them to the adapter and sends a focus accessibility event. It then sets the
 * toolbar title and hides the favourite button through the listener. onDetach drops the listener.
 */
package com.brivivel.sydera.views.planner.disruptions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDisruptionsBinding
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.planner.JourneyActivityListener
import com.brivivel.sydera.views.planner.PlannerCache

import javax.inject.Inject

class DisruptionsFragment : BaseFragmentWithTopBar(R.layout.fragment_disruptions) {
    private val binding: FragmentDisruptionsBinding by FragmentViewBindingDelegate(this, FragmentDisruptionsBinding::bind)

    private var listener: JourneyActivityListener? = null

    @Inject
    lateinit var plannerCache: PlannerCache

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, so the toolbar calls
        // do nothing.
        if (context is JourneyActivityListener) {
            listener = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection must run here, before onViewCreated, because reading the lateinit plannerCache
        // before it is set throws.
        createFragmentComponents().inject(this)
    }

    override fun getTitle() = getString(R.string.highlighted_info_disruptions)

    override fun onDetach() {
        super<BaseFragmentWithTopBar>.onDetach()

        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            super<BaseFragmentWithTopBar>.onViewCreated(view, savedInstanceState)

            val disruptions = getDisruptions().sortDisruptions()

            val disruptionsAdapter = DisruptionsAdapter(requireContext(), disruptions)

            disruptionsRecycler.layoutManager = LinearLayoutManager(context)
            disruptionsRecycler.adapter = disruptionsAdapter

            // Moves accessibility focus to the list, or to the empty state text when there are no disruptions.
            (if (disruptions.isEmpty()) emptyStateText else disruptionsRecycler)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        setupToolbar()
    }

    /**
     * false sorts before true, so situations whose sticky is not false, null included, come first;
     * ties fall to severity's natural order, and the stable sort keeps cache order among equals.
     */
    private fun List<Situation>.sortDisruptions() =
        this.sortedWith(compareBy({ it.sticky == false }, { it.severity }))

    private fun getDisruptions(): List<Situation> {
        // A null cache entry or a null list gives an empty list, which shows the empty state.
        return plannerCache.situations?.situations
            ?.filter { it.category == Situation.SituationCategory.ServiceDisruption }.orEmpty()
    }

    private fun setupToolbar() {
        listener?.setToolbarTitle(getTitle())
        listener?.setFavouriteButtonVisibility(false)
    }
}
