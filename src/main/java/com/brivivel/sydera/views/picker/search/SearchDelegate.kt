package com.brivivel.sydera.views.picker.search

/**
 * Rows arrive as nullable, so implementations must handle a null row.
 */
interface SearchDelegate {
    fun onRowSelected(row: SearchRowDescriptor?)
    fun onRowRemoved(row: SearchRowDescriptor?)
    fun getEmptyStateResId(): Int
    fun onSearchCleared()
    fun performSearch(query: String?, isTextSubmitted: Boolean)
    fun getMinCharactersToSearch(): Int
    fun shouldShowHistory(): Boolean
    fun isSearchHistoryEnabled(): Boolean
    fun getSearchHistoryElements(): List<SearchRowDescriptor>
}
