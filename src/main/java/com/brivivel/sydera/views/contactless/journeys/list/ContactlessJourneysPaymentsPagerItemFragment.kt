/*
 * Shows one page of a pager: a vertical list of days with journeys, or an empty-state view
 * instead, with info dialogs opened from taps on list rows. The owner sets journeysLoadListener
 * and journeysVerticalScrollListener, then pushes data through setOperationalDays or
 * showNoOperationalDays once the view exists. Scrolling is relayed by a private OnScrollListener
 * wrapper. The fragment attaches that wrapper in onViewCreated, detaches it in onDestroyView and
 * replaces it with a fresh one, so its state restarts for the next view. Each resume asks the
 * owner for more data.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentContactlessJourneysPaymentsPagerItemBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel
import timber.log.Timber

class ContactlessJourneysPaymentsPagerItemFragment : BaseFragmentWithTopBar() {

    // The setter keeps the listener and rebuilds the inner scroll listener around it
    var journeysVerticalScrollListener: JourneysVerticalScrollListener? = null
        set(value) {
            field = value
            // The new wrapper is only attached in onViewCreated, so a listener set while a view
            // exists takes effect from the next view on.
            innerScrollListener = InnerJourneysScrollListener(value)
        }
    /**
     * Stays null until the listener is first set or the first view is destroyed; while null, no
     * scroll events are relayed.
     */
    private var innerScrollListener: InnerJourneysScrollListener? = null
    private val viewBinding: FragmentContactlessJourneysPaymentsPagerItemBinding by FragmentViewBindingDelegate(
        this,
        FragmentContactlessJourneysPaymentsPagerItemBinding::bind
    )
    /**
     * Created once per fragment, so the same adapter and its list outlive view recreation and are
     * attached again in setupRecyclerView; its two lambdas open the info dialogs below.
     */
    private val adapter = ContactlessJourneysAdapter(
        onIncompleteGeneralInformationClickListener = { showIncompleteJourneyDialog() },
        onRefundGeneralInformationClickListener = { showRefundDialog() }
    )
    /**
     * Asked for more journeys on every resume; while null, nothing is requested.
     */
    var journeysLoadListener: JourneysLoadListener? = null

    /**
     * Shows the refund info dialog through the child fragment manager and logs its analytics
     * event; reached from the adapter's refund click lambda.
     */
    private fun showRefundDialog() {
        BlueErrorAlertFragment.newInstanceWithButton(
            title = getString(R.string.contactless_journeys_list_refund_information_dialog_title),
            text = getString(R.string.contactless_journeys_list_refund_information_dialog_body),
            buttonText = getString(R.string.label_okay)
        ).show(childFragmentManager.beginTransaction(), BlueErrorAlertFragment.TAG)
        brivivelTagManager.logEvent("payg_refund_applied_info")
    }

    override fun onDestroyView() {
        // Detach from the old RecyclerView; the listeners set at creation stay for the next view,
        // which gets a fresh wrapper around the same scroll listener.
        innerScrollListener?.let { viewBinding.journeys.removeOnScrollListener(it) }
        innerScrollListener = InnerJourneysScrollListener(journeysVerticalScrollListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_contactless_journeys_payments_pager_item, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points progressBar at this layout's spinner so onPause can hide it.
        progressBar = viewBinding.progressBar
        // Attached before the list is laid out, so the wrapper sees every onScrolled call made for
        // this view.
        innerScrollListener?.let { viewBinding.journeys.addOnScrollListener(it) }

        setupRecyclerView()
        // Both stay hidden until the owner picks one through setOperationalDays or
        // showNoOperationalDays.
        viewBinding.noOperationalDays.gone()
        viewBinding.journeys.gone()
    }

    override fun onResume() {
        super.onResume()
        // Each time the base class calls onResume, the owner is asked for more journeys.
        journeysLoadListener?.onLoadMore()
    }

    /**
     * totalSavings is accepted but not used here.
     */
    fun setOperationalDays(operationalDays: List<DayJourneysUIModel>, totalSavings: Float) {
        // Touches the binding, so call only between onViewCreated and onDestroyView.
        adapter.submitList(operationalDays)
        viewBinding.noOperationalDays.gone()
        viewBinding.journeys.visible()
    }

    /**
     * The adapter keeps its previous list; only the visibility of the two views changes.
     */
    fun showNoOperationalDays() {
        viewBinding.journeys.gone()
        viewBinding.noOperationalDays.visible()
    }

    override fun onPause() {
        // Hides any spinner still showing when the page leaves the screen.
        progressBar?.gone()
        super.onPause()
    }

    private fun setupRecyclerView() {
        // A new layout manager and divider are made for each view, and the divider follows the
        // manager's vertical orientation; this runs once per view, so decorations do not pile up
        // on one RecyclerView.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
        with(viewBinding.journeys) {
            this.layoutManager = layoutManager
            this.adapter = this@ContactlessJourneysPaymentsPagerItemFragment.adapter
            this.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Same pattern as showRefundDialog, for the incomplete-journey info, with its own event name.
     */
    private fun showIncompleteJourneyDialog() {
        BlueErrorAlertFragment.newInstanceWithButton(
            title = getString(R.string.incomplete_journey_charge_information_title),
            text = getString(R.string.incomplete_journey_charge_information_body),
            buttonText = getString(R.string.label_okay)
        ).show(childFragmentManager.beginTransaction(), BlueErrorAlertFragment.TAG)
        brivivelTagManager.logEvent("payg_incomplete_journey_charge_info")
    }

    /**
     * Internal scroll listener that turns scroll state into events broadcast by [JourneysVerticalScrollListener].
     */
    private class InnerJourneysScrollListener(
        private val listener: JourneysVerticalScrollListener?
    ) : RecyclerView.OnScrollListener() {

        /**
         * RecyclerView also calls onScrolled after layout changes with no user scroll; only the
         * first call this wrapper receives is dropped.
         */
        private var skipNextScroll = true
        /**
         * -1 matches no RecyclerView scroll state, so the first state change can never count as
         * SETTLING to IDLE.
         */
        private var lastScrollState = -1

        private fun dispatchScrollPositions(
            recyclerView: RecyclerView,
            notify: (firstPosition: Int, lastPosition: Int, totalItems: Int) -> Unit
        ) {
            val layoutManager = recyclerView.layoutManager
            // With any other layout manager nothing is reported.
            if (layoutManager is LinearLayoutManager) {
                // Only fully visible rows count: with rows 3 to 7 fully shown out of 20, notify
                // gets (3, 7, 20). If no row is fully visible, for example one row taller than the
                // list, -1 comes back and nothing is sent.
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val totalNumber = recyclerView.adapter?.itemCount
                if (firstPosition != -1 && lastPosition != -1 && totalNumber != null) {
                    notify(firstPosition, lastPosition, totalNumber)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (skipNextScroll) {
                skipNextScroll = false
            } else {
                Timber.d("Journeys list scroll finished")
                dispatchScrollPositions(recyclerView) { firstPosition, lastPosition, totalItems ->
                    listener?.let {
                        it.onVisibleRangeChanged(firstPosition, lastPosition, totalItems)
                        Timber.d("Journeys scroll listener invoked with params - first pos: %s, last pos: %s, total items: %s", firstPosition, lastPosition, totalItems)
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a fling that settles fires onScrollIdle; a drag released without momentum goes
            // DRAGGING to IDLE and sends nothing.
            if (lastScrollState.isSettlingToIdle(newState)) {
                Timber.d("Journeys list scroll state changed from SETTLING to IDLE")
                dispatchScrollPositions(recyclerView) { firstPosition, _, _ ->
                    listener?.let {
                        it.onScrollIdle(firstPosition)
                        Timber.d("Journeys scroll listener invoked in IDLE state - first position: %s", firstPosition)
                    }
                }
            }
            // Saved after the check, so the next comparison uses this call's state as the previous
            // one.
            lastScrollState = newState
        }

        /**
         * The receiver is the previous state and the argument the new one.
         */
        private fun Int.isSettlingToIdle(newState: Int): Boolean =
            newState == RecyclerView.SCROLL_STATE_IDLE && this == RecyclerView.SCROLL_STATE_SETTLING
    }
}
