package com.brivivel.sydera.views.picker.search

/**
 * Rows arrive as nullable, so implementations must handle a null row.
 */
interface SearchDelegate {
    fun onRowSelected(row: SearchRowDescriptor?)
    fun rememberSelection(row: SearchRowDescriptor?)
    /**
     * A resource id of 0 or less means the screen shows no hint text.
     */
    fun getEmptyStateResId(): Int = 0
    fun search(query: String?, isTextSubmitted: Boolean)
    fun getMinCharactersToSearch(): Int
    fun showsCurrentLocation(): Boolean
    fun showsFavourites(): Boolean
    fun getSearchHistoryElements(): List<SearchRowDescriptor>
    fun clearSearchHistory()
}
