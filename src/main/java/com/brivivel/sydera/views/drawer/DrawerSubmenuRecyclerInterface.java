/*
 * Callback for taps on submenu rows, passing the clicked view and the NavItem bound to it.
 */
package com.brivivel.sydera.views.drawer;

import android.view.View;

import com.brivivel.sydera.views.menu.NavItem;

/** Drawer submenu recycler interface.*/
public interface DrawerSubmenuRecyclerInterface {
  void onItemClick(View view, NavItem item);
}
