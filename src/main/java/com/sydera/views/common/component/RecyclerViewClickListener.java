/*
 * Callback that takes a clicked view and an integer position.
 */
package com.sydera.views.common.component;

import android.view.View;

public interface RecyclerViewClickListener {
    void onItemClick(View view, int position);
}
