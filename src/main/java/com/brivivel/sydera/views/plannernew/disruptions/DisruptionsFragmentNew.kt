/*
 * Shows the disruptions of one leg of a planned itinerary in a full-screen dialog. On view
 * creation the fragment sets up its toolbar and hands the itinerary and leg indices from its
 * navigation arguments to the presenter. The presenter answers through showDisruptions, which
 * sorts the situations and binds them to a vertical list. Dependencies are injected in onAttach,
 * which runs before any view exists.
 */
package com.brivivel.sydera.views.plannernew.disruptions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentDisruptionsNewBinding
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.planner.disruptions.DisruptionsAdapter

class DisruptionsFragmentNew :
    BaseDialog<DisruptionsView, DisruptionsPresenter>(R.layout.fragment_disruptions_new),
    DisruptionsView {

    private val navigator by lazy { TabNavigator<DisruptionsFragmentNew>(this) }

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentDisruptionsNewBinding::bind)

    private val safeArgs: DisruptionsFragmentNewArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment only applies it if it is set
        // before its dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenFragmentStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // Runs after the view exists because the presenter calls showDisruptions straight back,
        // and that method writes to viewBinding.
        presenter.loadDisruptions(safeArgs.itineraryIndex, safeArgs.selectedLegIndex)
    }

    private fun setUpToolbar() {
        viewBinding.toolbar.apply {
            toolbarTitle.visible()
            toolbarTitle.setText(R.string.disruptions_detail)
            menuButton.gone()
            favouriteButton.gone()
            backButton.visible()
            backButton.setOnClickListener {
                navigator.handleBack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    // Sticky situations first, then by severity
    private fun sortSituations(situations: List<Situation>): List<Situation> {
        // False sorts before true, so only sticky == true comes first, while null and false fall
        // into the second group; severity then sorts ascending within each group. For example,
        // [A(sticky=null, severity 1), B(true, 3), C(true, 2)] sorts to C, B, A.
        return situations.sortedWith(
            compareBy(
                { situation -> situation.sticky != true },
                { situation -> situation.severity }
            )
        )
    }

    override fun showDisruptions(situations: List<Situation>?) {
        viewBinding.apply {
            // A null list leaves the list view untouched, with no adapter set; an empty list still
            // binds an empty adapter.
            situations?.let {
                val sortedSituations = sortSituations(situations)
                val adapter = DisruptionsAdapter(requireContext(), sortedSituations)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
                // Sends a focused accessibility event from the container once the list has been
                // bound.
                container.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
        }
    }
}
