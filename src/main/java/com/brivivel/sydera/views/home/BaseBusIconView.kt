/*
 * Base for map bus marker views. The constructor picks a theme from the given Status and inflates
 * the subclass's layout through an inflater bound to that theme. getViewLayout is called from this
 * base constructor, before any subclass constructor body or property initializer runs, so it must
 * not rely on subclass state.
 */
package com.brivivel.sydera.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper

import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Status

abstract class BaseBusIconView :
    LinearLayout {

    constructor(context: Context, status: Status?) : this(
        context,
        status,
        null
    )

    constructor(
        context: Context,
        status: Status?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        this.status = status

        // Each listed Status gets its own style. Null or any other value falls to the empty style.
        val contextThemeWrapper = when (status) {
            Status.HIGH ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle)
            Status.MEDIUM ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle_Medium)
            Status.LOW ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle_Low)
            Status.EDUCATION ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle_Education)
            Status.BUSINESS ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle_Business)
            else ->
                ContextThemeWrapper(context, R.style.BriviVelPassenger_MapLoadItemStyle_Empty)
        }

        // The inflater comes from the themed wrapper rather than context, so the chosen style
        // applies to the inflated views.
        val inflater = contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // attachToRoot true makes the layout's views children of this LinearLayout.
        inflater.inflate(getViewLayout(), this, true)
    }

    /**
     * Assigned in the secondary constructor before inflation.
     */
    val status: Status?

    @LayoutRes
    abstract fun getViewLayout(): Int
}
