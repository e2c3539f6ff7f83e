package com.brivivel.sydera.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * View helpers shared by the screens: visibility, insets, expand/collapse animations, location
 * settings.
 */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

// The same three in the call form visible(view) that views such as the leg views use.
@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrNot(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

/**
 * True when the view lies wholly inside the container's visible rectangle.
 */
fun isCompletelyVisibleOnScreen(view: View, container: View): Boolean {
    val viewBounds = Rect()
    if (!view.getGlobalVisibleRect(viewBounds)) return false
    val containerBounds = Rect()
    if (!container.getGlobalVisibleRect(containerBounds)) return false
    return viewBounds.height() == view.height && viewBounds.width() == view.width &&
        containerBounds.contains(viewBounds)
}

/**
 * Pads this view with the system bar insets the root receives: the top (status bar) and/or left
 * inset, and the bottom inset of the system bars and keyboard.
 */
fun View.applyWindowInsets(
    root: View,
    top: Boolean = false,
    windowBottomInset: Boolean = false,
    left: Boolean = false
) {
    val target = this
    val initialLeft = target.paddingLeft
    val initialTop = target.paddingTop
    val initialBottom = target.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val barsAndIme = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        target.updatePadding(
            left = if (left) initialLeft + bars.left else target.paddingLeft,
            top = if (top) initialTop + bars.top else target.paddingTop,
            bottom = if (windowBottomInset) initialBottom + barsAndIme.bottom else target.paddingBottom
        )
        insets
    }
    ViewCompat.requestApplyInsets(root)
}

/**
 * Tells the adapter which rows changed between the old and the new list; `compare` decides whether
 * two items stand for the same row.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            compare(old[oldItemPosition], new[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition] == new[newItemPosition]

        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size
    })
    diff.dispatchUpdatesTo(this)
}

/**
 * Turns the view one full circle clockwise, once.
 */
fun rotate(view: View, context: Context) {
    view.animate().rotationBy(360f).setDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()).start()
}

/**
 * Resolves a theme attribute (as seen from the view's context) to the resource id it points at.
 */
fun getResourceFromAttr(view: View, attr: Int): Int {
    val typedValue = TypedValue()
    view.context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * Distance in kilometres between two coordinates (haversine formula).
 */
fun distFrom(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val earthRadiusKm = 6371.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
        Math.sin(dLng / 2) * Math.sin(dLng / 2)
    return earthRadiusKm * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}

fun Int.toPixel(displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics).toInt()

fun Context.hasLocationStatePermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Opens the app's own settings page, where the location permission can be granted.
 */
fun Context.startPermissionLocationSettingsActivity() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Opens the system location source settings, where location can be switched on.
 */
fun Context.startSourceLocationSettingsActivity() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * As [autoNotify] above, with `sameContents` deciding whether a row that stands for the same item
 * must be rebound.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(
    old: List<T>,
    new: List<T>,
    compare: (T, T) -> Boolean,
    sameContents: (T, T) -> Boolean
) {
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            compare(old[oldItemPosition], new[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            sameContents(old[oldItemPosition], new[newItemPosition])

        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size
    })
    diff.dispatchUpdatesTo(this)
}
