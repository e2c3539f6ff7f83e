/*
 * A callback for a tap on a list item, passing the tapped view and its position.
 */
package com.brivivel.sydera.views.common.component;

import android.view.View;

public interface RecyclerViewClickListener {
  void onItemClick(View view, int position);
}
