/*
 * Shows a full-screen dialog listing the suggested routes received through navigation arguments.
 * Picking a route that is not already selected publishes it to the previous screen under the
 * "suggestedRouteSelected" key, and the dialog closes after every tap. The recycler view must be
 * set up before the routes are filled in, because filling them in reads the adapter installed
 * during setup.
 */
package com.brivivel.sydera.views.buy.suggestedroute

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentSuggestedRoutesBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class SuggestedRoutesFragment : BaseDialogFragment(R.layout.fragment_suggested_routes) {
    private val viewBinding: FragmentSuggestedRoutesBinding by FragmentViewBindingDelegate(this, FragmentSuggestedRoutesBinding::bind)
    private val navArgs by navArgs<SuggestedRoutesFragmentArgs>()
    private val navigatorLazy = lazy { TabNavigator<SuggestedRoutesFragment>(this) }
    private val navigator get() = navigatorLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so the full-screen theme
        // takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_Alert_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.backButton.setOnClickListener { navigator.handleBack() }
        viewBinding.toolbar.titleText.text = getString(R.string.label_suggested_routes)
        setupRecyclerView()
        // Must follow setupRecyclerView, since populateRoutes casts the recycler's adapter to
        // SuggestedRoutesAdapter.
        populateRoutes(navArgs.suggestedRoutes)
        // Window insets are applied only at the top of the app bar, which keeps the toolbar below
        // the status bar in full-screen mode.
        viewBinding.appbar.applyWindowInsets(
            root = viewBinding.root,
            top = true
        )
    }

    private fun setupRecyclerView() {
        val adapter = SuggestedRoutesAdapter(
            onRouteClick = {
                if (!it.isSelected) {
                    this@SuggestedRoutesFragment.setNavigationResult(
                        key = "suggestedRouteSelected",
                        result = it
                    )
                }
                dismiss()
            }
        ).apply { setHasStableIds(true) }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        // Tells the RecyclerView that content changes do not alter its own size, so they do not
        // trigger a relayout of the parent.
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    private fun populateRoutes(model: SuggestedRoutesModel?) {
        // A null model or null routes list leaves the adapter with its empty default list.
        model?.routes?.let { items ->
            (viewBinding.recyclerView.adapter as SuggestedRoutesAdapter).items = items
        }
    }

    companion object
}
