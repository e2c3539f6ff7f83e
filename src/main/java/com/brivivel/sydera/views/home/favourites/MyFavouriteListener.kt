/*
 * Callback for a favourite being clicked; it passes no data about which item was clicked.
 */
package com.brivivel.sydera.views.home.favourites

interface MyFavouriteListener {
    fun onFavouriteClicked()
}
