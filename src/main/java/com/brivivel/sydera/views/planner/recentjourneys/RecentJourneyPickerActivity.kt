/*
 * Shows recently planned journeys under date headers and lets the user pick or remove one. On
 * creation, dependencies are injected, the toolbar and list are set up, and the recent journeys
 * are loaded and handed to the adapter on the main thread. Picking a journey writes its locations
 * into the journey repository and closes the screen. Subscriptions in the composite are disposed
 * when the screen is destroyed.
 */
package com.brivivel.sydera.views.planner.recentjourneys

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityRecentJourneyPickerBinding
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.addDividers
import com.brivivel.sydera.views.planner.recentjourneys.adapter.JourneyHistoryDateAggregator
import com.brivivel.sydera.views.planner.recentjourneys.adapter.RecentJourneysAdapter
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RecentJourneyPickerActivity : SCActivity(), RecentJourneysAdapter.RecentJourneysListener {
    private val binding by ActivityViewBindingDelegate(ActivityRecentJourneyPickerBinding::inflate)

    /**
     * Headers are checked in list order and the first whose day offset covers the journey wins, so
     * today (0) must come before last 7 days (6); anything older than 6 days falls under the older
     * header.
     */
    private val journeyHistoryDateAggregator = let {
        val todayAggregation = JourneyHistoryDateAggregator.TimeRangedHeader(0, R.string.today)
        val last7DaysAggregation = JourneyHistoryDateAggregator.TimeRangedHeader(6, R.string.last_7_days)

        JourneyHistoryDateAggregator(
            listOf(
                todayAggregation,
                last7DaysAggregation,
            ),
            R.string.older,
        )
    }

    /**
     * Declared after the aggregator because property initializers run in order; placed above it,
     * the adapter would receive an uninitialized aggregator.
     */
    private val recentJourneysAdapter = RecentJourneysAdapter(this, journeyHistoryDateAggregator)

    private fun RecyclerView.setupRecyclerView(): RecyclerView {
        layoutManager = LinearLayoutManager(context)

        addDividers()
        adapter = recentJourneysAdapter.adapter

        return this
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarBinding

        binding.appBar.applyWindowInsets(binding.root, true)

        toolbar.backButton.setOnClickListener {
            onToolbarBackClicked()
        }

        toolbar.titleText.setText(R.string.recent_journeys)
    }

    private fun onToolbarBackClicked() {
        onBackPressed()
    }

    @Inject
    lateinit var getRecentJourneyUseCase: GetRecentJourneysUseCase

    @Inject
    lateinit var removeRecentJourneyUseCase: RemoveRecentJourneyUseCase

    @Inject
    lateinit var journeyRepository: JourneyRepository

    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscribes with no error handler. The subscription is added to compositeDisposable, not
     * returned to onCreate, and it stays open until the screen is destroyed.
     */
    private fun loadRecentJourneys(): Disposable =
        getRecentJourneyUseCase
            .getRecentJourneys(50)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRecentJourneysLoaded)
            .also { compositeDisposable.add(it) }

    private fun onRecentJourneysLoaded(recentJourneys: List<RecentJourney>) {
        recentJourneysAdapter.submitList(recentJourneys)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Both ends of the chosen journey go into the shared repository before the screen closes.
     */
    override fun onJourneyClick(recentJourney: RecentJourney) {
        journeyRepository.setOriginLocation(recentJourney.locationFrom)
        journeyRepository.setDestinationLocation(recentJourney.locationTo)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit use cases and repository are set
        // before any later step reads them.
        getActivityComponent().inject(this)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        binding.recyclerView.setupRecyclerView()

        // Loading starts only after the content view and adapter exist, because results go to the
        // adapter and the list view.
        loadRecentJourneys()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy keeps pending load results from reaching the views of a
        // finishing screen.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The completion is not observed here: the removal runs on the IO scheduler, and this method
     * makes no list update of its own.
     */
    override fun onJourneyRemove(id: Int) {
        removeRecentJourneyUseCase
            .removeRecentJourney(id)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
