/*
 * Callbacks a search fragment uses to run queries, load and clear history, report selections, and
 * read settings such as the hint and minimum query length.
 */
package com.sydera.views.picker.search;

import java.util.List;

public interface SearchDelegate {

    List<SearchRowDescriptor> search(String keyWords, boolean allowMyLocation);

    void onRowSelected(SearchRowDescriptor rowDescriptor);

    void rememberSelection(SearchRowDescriptor rowDescripot);

    boolean allowsCurrentLocation();

    int getMinCharactersToSearch();

    List<SearchRowDescriptor> getSearchHistoryElements();

    void clearSearchHistory();

    boolean hasFavourites();

    int getHintResId();

}
