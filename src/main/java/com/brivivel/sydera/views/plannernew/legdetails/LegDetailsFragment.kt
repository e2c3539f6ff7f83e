/*
 * Shows a map and a horizontally paged list of an itinerary's legs in a full-screen dialog.
 * onViewCreated builds the toolbar, starts the MapView and fills the list from the presenter's
 * itinerary. Once the map is ready, the presenter's showItinerary runs and the selected leg is
 * scrolled to and framed. drawLeg, showEndMarkers and showLegPoints are view callbacks that paint
 * onto the map through the googleMap field, so they do nothing until onMapReady has stored it.
 * Scrolling the list passes the first fully visible leg index to the presenter, and the fragment
 * forwards its lifecycle callbacks to the MapView.
 */
package com.brivivel.sydera.views.plannernew.legdetails

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentLegDetailsBinding
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.planner.ScalableLinearLayoutManager
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsPresenter.LegType
import androidx.appcompat.content.res.AppCompatResources

class LegDetailsFragment :
        BaseDialog<LegDetailsView, LegDetailsPresenter>(R.layout.fragment_leg_details),
        LegDetailsView, OnMapReadyCallback {

    private val navigator by lazy { TabNavigator<LegDetailsFragment>(this) }

    val viewBinding by FragmentViewBindingDelegate(this, FragmentLegDetailsBinding::bind)

    private val safeArgs: LegDetailsFragmentArgs by navArgs()

    /**
     * Stays null until onMapReady, and every map call goes through ?. so drawing before then is
     * skipped silently.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenFragmentStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // The map starts before the list is filled, but onMapReady arrives later, so legs are
        // drawn only after setUpLegList has run.
        initMap(savedInstanceState)
        // If the itinerary or its legs are null, no adapter is set and the list stays empty.
        presenter.getItinerary(safeArgs.itineraryIndex)?.legs?.let { setUpLegList(it) }
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the fragment lifecycle on its own, so each callback is forwarded
        // to it here and in the overrides below.
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before super, the reverse of onResume, where super runs first.
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the binding still points at the
        // current view.
        viewBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    private fun setUpLegList(stopList: List<Leg>) {
        val recyclerView = viewBinding.recyclerView
        val layoutManager =
                ScalableLinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.ratio = 0.95f
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = LegListAdapter(stopList)

        val dividerDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        AppCompatResources.getDrawable(recyclerView.context, R.drawable.divider_legs_horizontal)?.let {
            dividerDecoration.setDrawable(it)
        }

        recyclerView.addItemDecoration(dividerDecoration)

        // Snapping makes a fling settle on a single leg, so the list pages one leg at a time.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Gives NO_POSITION when no item is fully visible, for example midway between two
                // legs, and that case is skipped. onScrolled fires many times per scroll, so the
                // presenter can receive the same index repeatedly.
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                firstCompletelyVisibleItemPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    presenter.showLegPoints(it)
                }
            }
        })
    }

    override fun showLegPoints(points: List<LatLng>) {
        // points must hold at least one position, because LatLngBounds.Builder.build() throws when
        // nothing has been included.
        val builder = LatLngBounds.Builder()
        points.forEach {
            builder.include(it)
        }
        // The 200 is padding in pixels between the bounds and the map edges.
        googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        200
                )
        )
    }

    override fun drawLeg(points: List<LatLng>, type: LegType) {

        // The same icon marks both ends of every leg, centred on the point by the 0.5/0.5 anchor.
        // first() and last() need a non-empty points list.
        val markerIcon = createMarkerIcon(R.drawable.ic_start_stop_icon)
        markerIcon?.let {
            googleMap?.addMarker(
                    MarkerOptions()
                            .position(points.first())
                            .icon(it)
                            .anchor(0.5f, 0.5f)
            )
            googleMap?.addMarker(
                    MarkerOptions()
                            .position(points.last())
                            .icon(it)
                            .anchor(0.5f, 0.5f)
            )
        }

        val backgroundPolylineOptions = PolylineOptions().apply {
            addAll(points)
            width(24f)
            color(Color.WHITE)
            geodesic(true)
            zIndex(1f)
        }
        googleMap?.addPolyline(backgroundPolylineOptions)

        val polylineOptions = PolylineOptions().apply {
            addAll(points)
            width(12f)
            geodesic(true)
            zIndex(2f)
        }
        // The line colour depends on the leg type: walk legs use the walkway grey, BRIVIVEL legs
        // legInitialColor and all others the accent colour.
        polylineOptions.color(
                when (type) {
                    LegType.WALK -> resources.getColor(R.color.walkWayGreyColor, null)
                    LegType.BRIVIVEL -> resources.getColor(R.color.legInitialColor, null)
                    LegType.OTHER -> resources.getColor(R.color.colorAccent, null)
                }
        )

        googleMap?.addPolyline(polylineOptions)
    }

    /**
     * Map markers take a BitmapDescriptor, so the drawable is drawn onto an ARGB bitmap of its
     * intrinsic size. setBounds makes it fill that bitmap. If the resource cannot be loaded, the
     * result is null and callers skip the marker.
     */
    private fun createMarkerIcon(drawable: Int): BitmapDescriptor? {

        return ContextCompat
            .getDrawable(requireContext(), drawable)
            ?.let { vectorDrawable ->
                vectorDrawable.setBounds(
                    0,
                    0,
                    vectorDrawable.intrinsicWidth,
                    vectorDrawable.intrinsicHeight
                )
                vectorDrawable.run {
                    val bitmap = Bitmap.createBitmap(
                        intrinsicWidth,
                        intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)
                    draw(canvas)

                    BitmapDescriptorFactory.fromBitmap(bitmap)
                }
            }
    }

    /**
     * Both markers use the 0.5/0.9 anchor, so the point near the bottom centre of each icon sits
     * on the location. zIndex 2 keeps them above the default marker layer.
     */
    override fun showEndMarkers(from: LatLng, to: LatLng) {

        val startMarkerIcon = createMarkerIcon(R.drawable.ic_white_circle_start)
        startMarkerIcon?.let {
            googleMap?.addMarker(
                    MarkerOptions()
                            .position(from)
                            .icon(it)
                            .anchor(0.5f, 0.9f)
                            .zIndex(2f)
            )
        }

        val endMarkerIcon = createMarkerIcon(R.drawable.ic_triangle_end)
        endMarkerIcon?.let {
            googleMap?.addMarker(
                    MarkerOptions()
                            .position(to)
                            .icon(it)
                            .anchor(0.5f, 0.9f)
                            .zIndex(2f)
            )
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        viewBinding.run {
            with(mapView) {
                // Maps is initialised before the MapView is created with the saved state.
                // getMapAsync then delivers onMapReady later, not during this call.
                MapsInitializer.initialize(requireContext())
                onCreate(savedInstanceState)
                getMapAsync(this@LegDetailsFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    private fun setUpToolbar() {
        viewBinding.run {
            val toolbar = toolbar
            val appBarLayout = toolbarContainer
            val rootView = root

            appBarLayout.applyWindowInsets(rootView, true)

            toolbar.run {
                titleText.visible()
                titleText.setText(R.string.leg_details_title)
                backButton.setOnClickListener {
                    navigator.handleBack()
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map toolbar, my-location button and compass are turned off, so only the drawn route
        // and markers are shown.
        googleMap.uiSettings.setMapToolbarEnabled(false)
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        googleMap.uiSettings.setCompassEnabled(false)
        // The map is stored before showItinerary so that the drawing callbacks it may trigger find
        // a map to draw on.
        this.googleMap = googleMap
        presenter.showItinerary(safeArgs.itineraryIndex)
        // Runs after the itinerary is drawn, so the camera ends on the selected leg rather than
        // wherever the drawing left it.
        loadSelectedLeg()
    }

    private fun loadSelectedLeg() {
        // Scrolling can also fire onScrolled, which may send the same leg to the presenter again.
        viewBinding.recyclerView.scrollToPosition(safeArgs.selectedLegIndex)
        showLegPoints(presenter.getLegPoints(safeArgs.selectedLegIndex))
    }
}
