/*
 * Callback for taps on drawer rows, receiving the tapped view and its NavItem.
 */
package com.brivivel.sydera.views.drawer;

import android.view.View;

import com.brivivel.sydera.views.menu.NavItem;

/** Drawer Recycler Interface.*/
public interface DrawerRecyclerInterface {
  void onItemClick(View view, NavItem item);
}
