/*
 * Builds a list-style AlertDialog whose rows are SCAlertAction items. addAction and setTitle are
 * chainable and only record state. build copies the actions, in insertion order, into a fresh
 * ArrayAdapter, so an already built dialog doesn't see later additions. Tapping a row runs that
 * action's onClick.
 */
package com.brivivel.sydera.utils

import android.content.Context
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog

class SCAlertDialogBuilder(private val context: Context) {

    private val scAlertActions: MutableList<SCAlertAction> = ArrayList()
    /**
     * String resource id for the title. Zero means no title is set.
     */
    private var title = 0

    fun addAction(scAlertAction: SCAlertAction): SCAlertDialogBuilder{
        scAlertActions.add(scAlertAction)
        return this
    }

    fun build(): AlertDialog {
        val arrayAdapter = ArrayAdapter<SCAlertAction>(context, android.R.layout.simple_list_item_1)
        for (item in scAlertActions) {
            arrayAdapter.add(item)
        }

        val builder = AlertDialog.Builder(context)
        // which is the tapped row position, which matches the order in which actions were added.
        builder.setAdapter(arrayAdapter) { dialog, which ->
            val scAlertAction = arrayAdapter.getItem(which)
            scAlertAction!!.onClick()
        }
        if (title != 0)
            builder.setTitle(title)

        return builder.create()
    }

    fun setTitle(title: Int): SCAlertDialogBuilder{
        this.title = title
        return this
    }

    fun show() {
        val dialog = build()
        dialog.show()
    }

    abstract class SCAlertAction(var name: String) {
        abstract fun onClick()

        /**
         * simple_list_item_1 rows display each item's toString, so this name is the visible row
         * label.
         */
        override fun toString(): String {
            return name
        }
    }

}
