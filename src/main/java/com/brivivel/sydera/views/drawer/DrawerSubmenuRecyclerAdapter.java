/*
 * Adapts a list of NavItem entries into submenu rows inflated from drawer_submenu_item_row, each
 * with a title and an optional icon. setItems replaces the whole list and redraws every row. Each
 * holder gets the listener at creation and the current item at bind time, so a tap reports the
 * item the row shows now.
 */
package com.brivivel.sydera.views.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.menu.NavItem;

import java.util.ArrayList;
import java.util.List;

/** Drawer submenu recycler adapter.*/
public class DrawerSubmenuRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Final list that setItems refills in place.
   */
  private final List<NavItem> items = new ArrayList<>();
  private final DrawerSubmenuRecyclerInterface listener;
  private LayoutInflater inflater;

  public DrawerSubmenuRecyclerAdapter(DrawerSubmenuRecyclerInterface listener) {
    this.listener = listener;
  }

  private NavItem getItem(int position) {
    return items.get(position);
  }

  public void setItems(List<NavItem> navItems) {
    // navItems must not be null, because addAll throws on a null collection.
    items.clear();
    items.addAll(navItems);
    // Redraws every row, because the old positions no longer match the new list.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    // The cast holds because onCreateViewHolder creates only this holder type.
    ViewHolderItemCategory holder = (ViewHolderItemCategory) viewHolder;
    NavItem item = getItem(position);
    holder.bind(item);
    holder.titleView.setText(item.getTitle());
    // -1 means no icon. The image is then cleared, so a recycled row does not keep the previous
    // row's icon.
    if (item.getIconRes() != -1) {
      holder.iconView.setImageResource(item.getIconRes());
    } else {
      holder.iconView.setImageDrawable(null);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The inflater is created from the first parent's context and kept for later rows.
    if (this.inflater == null) {
      this.inflater = LayoutInflater.from(parent.getContext());
    }
    View v = this.inflater.inflate(R.layout.drawer_submenu_item_row, parent, false);
    return new ViewHolderItemCategory(v, this.listener);
  }

  /**
   * View Holder Item Category.
   */
  public static class ViewHolderItemCategory extends RecyclerView.ViewHolder {

    TextView titleView;
    ImageView iconView;
    LinearLayout container;
    /**
     * Null until bind runs; a click before then reports null.
     */
    NavItem navItem;

    ViewHolderItemCategory(View itemView, DrawerSubmenuRecyclerInterface listener) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.drawer_submenu_item_row_title);
      iconView = (ImageView) itemView.findViewById(R.id.drawer_submenu_item_row_icon);
      container = (LinearLayout) itemView.findViewById(R.id.drawer_submenu_item_row_container);

      // The click handler is set once per holder and reads navItem at click time.
      itemView.setOnClickListener(view -> onItemClicked(listener, view));
    }

    private void onItemClicked(DrawerSubmenuRecyclerInterface listener,
        View view) {
      listener.onItemClick(view, navItem);
    }

    void bind(NavItem navItem) {
      this.navItem = navItem;
    }
  }
}
