/*
 * Full-screen map dialog where the user taps a point to pick a location. The fragment runs the map
 * and the UI, and the presenter holds the chosen point. The MapView gets its lifecycle calls
 * forwarded by hand. Once onMapReady fires, the camera is placed from a saved journey location,
 * the current location or a fixed fallback. Map taps go to presenter.setPoint, which calls back
 * into showMarker and enableConfirm. On confirm, the presenter does a reverse lookup. The fragment
 * then posts the result under "location_from_map" and navigates back, or shows a toast if it
 * fails.
 */
package com.brivivel.sydera.views.plannernew.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentLocatonOnMapBinding
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class LocationOnMapFragment :
    BaseDialog<LocationOnMapView, LocationOnMapPresenter>(R.layout.fragment_locaton_on_map),
    LocationOnMapView,
    OnMapReadyCallback {

    companion object

    private val navigator by lazy { TabNavigator(this) }
    private val safeArgs by navArgs<LocationOnMapFragmentArgs>()
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentLocatonOnMapBinding::bind)

    /**
     * Null until onMapReady; moveCamera and moveToCurrentLocation return early while it is null,
     * and showMarker then adds nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Last zoom level applied by moveCamera or moveToCurrentLocation.
     */
    private var zoom = 15.5f
    /**
     * Only the latest marker is kept, so showMarker can remove it before adding a new one.
     */
    private var marker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme; DialogFragment needs setStyle before the dialog is
        // created, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Forwards onCreate with the saved state to the MapView and requests the map
        // asynchronously, so onMapReady runs later.
        initMapView(savedInstanceState)

        // Both navigation flags go to the presenter, which uses them to store the point as origin,
        // as destination, or not at all.
        viewBinding.button.setOnClickListener {
            presenter.confirmSelection(
                safeArgs.isFromSelected,
                safeArgs.isLocationForFavourites
            )
        }

        // A no-op observer is attached; LiveData is only active while it has an active observer,
        // so this ties its activity to the view lifecycle.
        presenter.locationLiveData.observe(viewLifecycleOwner) {}
    }

    override fun enableConfirm() {
        viewBinding.button.isEnabled = true
    }

    /**
     * Hides the progress bar and re-enables the button after a failed confirm so the user can
     * retry.
     */
    override fun showError() {
        viewBinding.progressBar.gone()
        viewBinding.button.isEnabled = true
        Toast.makeText(requireContext(), R.string.error_default_message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        viewBinding.button.isEnabled = false
        viewBinding.progressBar.visible()
    }

    override fun onDestroyView() {
        // MapView needs onDestroy forwarded explicitly; it is sent before the fragment's own view
        // teardown.
        viewBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun returnLocation(location: SCLocation) {
        // Hands the chosen location back to the calling screen under this key, before
        // onSaveSuccess navigates back.
        setNavigationResult("location_from_map", location)
    }

    override fun onSaveSuccess() {
        viewBinding.progressBar.gone()
        navigator.handleBack()
    }

    override fun checkWalkthrough() {
        // Runs only once the map exists. The view check inside the 100 ms delayed block skips the
        // walkthrough if the view was destroyed during the delay.
        if (userVisibleHint && googleMap != null) {
            viewBinding.mapView.postDelayed({ if (view != null) showWalkthrough() }, 100L)
        }
    }

    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    /**
     * The map is stored before setupMap because moveCamera and showMarker do nothing while
     * googleMap is null. The walkthrough check comes last, so checkWalkthrough sees a non-null
     * map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        this.googleMap = googleMap

        // Taps pass no descriptor, so confirmSelection will reverse-geocode the tapped point.
        googleMap.setOnMapClickListener {
            presenter.setPoint(it)
        }
        setupMap()
        presenter.checkWalkthrough()
    }

    override fun onResume() {
        super.onResume()
        // The MapView is resumed after super here, but in onPause it is paused before super.
        viewBinding.mapView.onResume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    override fun showMarker(point: LatLng) {
        // The old marker is removed even when no icon can be built, which leaves the map without a
        // marker. Anchor (0.5, 0.8) puts the point at the horizontal centre of the pin, 80% of the
        // way down the image.
        marker?.remove()
        markerIcon?.let {
            marker = googleMap?.addMarker(
                MarkerOptions()
                    .position(point)
                    .icon(it)
                    .anchor(0.5f, 0.8f)
            )
        }
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        MapsInitializer.initialize(requireContext())
        viewBinding.mapView.onCreate(savedInstanceState)
        viewBinding.mapView.getMapAsync(this)
    }

    private fun setupMap() {
        // Camera placement tries each case in turn: the saved point for this side, the saved point
        // for the other side, the current location, then a wide fallback. Only the first case also
        // selects the point, showing a marker and enabling confirm. For favourites, both saved
        // points are skipped.
        val selectedPoint = presenter.getSavedLatLng(safeArgs.isFromSelected)

        if (selectedPoint != null && !safeArgs.isLocationForFavourites) {
            presenter.setPoint(selectedPoint)

            moveCamera(selectedPoint, 15.5f)
            return
        }

        // The other side's saved location only centres the camera; nothing is selected.
        val leaveLocation = presenter.getSavedLatLng(!safeArgs.isFromSelected)

        if (leaveLocation != null && !safeArgs.isLocationForFavourites) {
            moveCamera(leaveLocation, 15.5f)
            return
        }

        // The current location is used whatever the favourites flag says. If permission is granted
        // but no location is known, nothing below moves the camera.
        if (presenter.currentLocation != null) {
            moveToCurrentLocation()
            return
        }

        // Without location permission, show a wide default view
        if (!requireContext().hasLocationStatePermission()) {
            moveCamera(LatLng(53.738827, -4.339885), 5f)
        }
    }

    private fun moveCamera(point: LatLng, zoom: Float) {
        // The zoom field is only stored when a map exists.
        googleMap ?: return
        this.zoom = zoom

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(point, this.zoom)
        googleMap?.moveCamera(cameraUpdate)
    }

    private fun setupToolbar() {
        viewBinding.apply {
            toolbarContainer.applyWindowInsets(root, true)

            toolbar.titleText.visible()
            // The title depends only on isFromSelected, not on the favourites flag.
            toolbar.titleText.setText(
                if (safeArgs.isFromSelected) R.string.map_screen_new_title_leave_confirm else
                    R.string.map_screen_new_title_arrive_confirm
            )

            toolbar.backButton.setOnClickListener {
                navigator.handleBack()
            }
        }
    }

    private fun showWalkthrough() {
        val rectWalkthrough = Rect()
        // Anchors come from the root's visible rectangle. For example, with 0,0,1080,1920 the
        // height is 1920, so anchorY = 1920 − 640 = 1280 and the start is 1280 − 640 = 640.
        // anchorX = (540 + 0) / 1080 = 0.5, the horizontal centre as a fraction of the right edge.
        viewBinding.root.getLocalVisibleRect(rectWalkthrough)
        val left = rectWalkthrough.left
        val right = rectWalkthrough.right
        val windowHeight = rectWalkthrough.height()

        val strHeader = getString(R.string.login_walkthrough_title)
        val strDescription = getString(R.string.walkthrough_map_description)
        val strCta = getString(R.string.walkthrough_cta)
        val anchorY = rectWalkthrough.bottom - windowHeight / 3
        val anchorPercentage = (right - left) / 2f + left
        val anchorX = anchorPercentage / right
        val requestKey = "newJPMapWalkthroughRequest"

        navigator.navigateToWalkthrough(
            anchorY - (windowHeight / 3), // anchorYStart
            anchorY, // anchorYFinal
            strHeader, // walkthroughHeader
            strDescription, // walkthroughMessage
            strCta,
            anchorX,
            requestKey,
            false,
        )
        // The walkthrough reports back under the same request key. Results -1 and 0 both persist
        // the dismissal, so the presenter stops requesting it; other values are ignored.
        observeNavigationResult<Any>(
            com.brivivel.sydera.R.id.tab_walkthrough_graph,
            arrayOf("newJPMapWalkthroughRequest")
        ) {
            val result = (it.second as Number).toInt()
            when (result) {
                -1 -> {
                    presenter.dismissWalkthrough()
                }
                0 -> {
                    presenter.dismissWalkthrough()
                }
                else -> {}
            }
        }
    }

    private fun moveToCurrentLocation() {
        googleMap ?: return
        // Returns without moving the camera when the map or the presenter's current location is
        // missing. The zoom is reset to the same 15.5 used for saved points.
        val currentLocation = presenter.currentLocation ?: return
        zoom = 15.5f
        val currentLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom)
        googleMap?.moveCamera(cameraUpdate)
    }

    /**
     * Rasterises the pin drawable into an ARGB_8888 bitmap at its intrinsic size on every access:
     * red when isFromSelected is set, black otherwise. Returns null when the drawable cannot be
     * loaded, and showMarker then adds no marker.
     */
    private val markerIcon: BitmapDescriptor?
        get() {
            val drawableRes = if (safeArgs.isFromSelected) {
                R.drawable.icon_map_pin_red_new
            } else {
                R.drawable.icon_map_pin_black_new
            }
            val drawable = ContextCompat.getDrawable(requireContext(), drawableRes) ?: return null
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
}
