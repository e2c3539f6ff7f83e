/*
 * One row of a headered list: either a header showing a string resource, or a wrapped value.
 */
package com.brivivel.sydera.views.common.headeredadapter

import androidx.annotation.StringRes

sealed class ListWithHeaderItem<out T> {
    data class Header<T>(@StringRes val textResId: Int) : ListWithHeaderItem<T>()
    data class Item<T>(val item: T) : ListWithHeaderItem<T>()
}
