/*
 * Lists the screen callbacks a filter presenter drives: options with the selected id, duration
 * categories, progress, retry and error states, content or no-results, and showing, closing or
 * clearing filters.
 */
package com.brivivel.sydera.views.common.filters;

import java.util.List;

public interface FilterView {
   void showFilterOptions(List options, String selectedId);

   void showError(String message);

   void showRetry();

   void showProgress();

   void showDurationCategories(List durationCategories);

   void hideProgress();

   void hideRetry();

   void closeFilters();

   void clearFilters();

   void showNoResults();

   void showFilters();

   void showContent();
}
