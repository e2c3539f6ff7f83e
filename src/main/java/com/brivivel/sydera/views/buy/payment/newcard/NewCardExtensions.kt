/*
 * Marks digit-group gaps with SpaceSpan: each index n spans character n-1 to n.
 */
package com.brivivel.sydera.views.buy.payment.newcard

import android.text.Editable
import android.text.Spannable
import com.brivivel.sydera.views.common.component.SpaceSpan

fun Editable.applySpaceSpans(spaceIndices: IntArray) {
    val indexesToBeColored = spaceIndices.filter { it <= length }

    indexesToBeColored.forEach { index ->
        setSpan(SpaceSpan(), index - 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Editable.resetSpaceSpans(spaceIndices: IntArray) {
    // Clearing old spans first keeps repeated edits from stacking spans.
    val spans = getSpans(0, length, SpaceSpan::class.java)
    spans.forEach {
        removeSpan(it)
    }

    applySpaceSpans(spaceIndices)
}
