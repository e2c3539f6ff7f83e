/*
 * A SparseArray of views keyed by int, which also holds the parent view it was created with.
 */
package com.brivivel.sydera.views.common.adapter

import android.util.SparseArray
import android.view.View

class ViewMap(private val parent: View) : SparseArray<View>()
