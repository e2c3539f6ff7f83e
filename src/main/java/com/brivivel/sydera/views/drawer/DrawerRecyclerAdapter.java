/*
 * Feeds a navigation drawer list in which each NavItem becomes a row inflated from
 * drawer_item_row. Each row shows the item's title and reports taps to the DrawerRecyclerInterface
 * passed in. The listener reaches every holder at creation, while bind stores the row's current
 * item, so a recycled holder reports the right one. Rows play a slide-in animation each time they
 * attach to the window, and the animation is cleared when they detach.
 */
package com.brivivel.sydera.views.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.menu.NavItem;

import java.util.ArrayList;
import java.util.List;

/** Drawer Recycler Adapter.*/
public class DrawerRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The adapter's own copy; setItems refills it and does not keep the caller's list.
   */
  private List<NavItem> items = new ArrayList<>();
  private final DrawerRecyclerInterface listener;
  /**
   * Used only to load the slide-in animation.
   */
  private Context context;
  private LayoutInflater inflater;

  public DrawerRecyclerAdapter(Context context, DrawerRecyclerInterface listener) {
    this.context = context;
    this.listener = listener;
  }

  private NavItem getItem(int position) {
    return items.get(position);
  }

  private void setAnimation(View container) {
    container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.drawer_slide_in));
  }

  public void setItems(List<NavItem> navItems) {
    // A null list leaves the current items in place.
    if (navItems != null) {
      items.clear();
      items.addAll(navItems);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    if (viewHolder instanceof ViewHolderMenuItem) {
      ViewHolderMenuItem holder = (ViewHolderMenuItem) viewHolder;
      NavItem item = getItem(position);
      holder.bind(item);
      // Only the title is set here; iconView is not touched during binding.
      holder.titleView.setText(item.getTitle());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // Created once from the first parent's context and reused for later rows.
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    View v = inflater.inflate(R.layout.drawer_item_row, parent, false);
    return new ViewHolderMenuItem(v, this.listener);
  }

  // Starts the row container animation.
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // Each attach restarts the animation, so a row scrolled back into view slides in again.
    super.onViewAttachedToWindow(holder);
    if (holder instanceof ViewHolderMenuItem) {
      setAnimation(((ViewHolderMenuItem) holder).container);
    }
  }

  // Stops the row container animation.
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    // Clearing on detach stops the animation, so a recycled holder does not carry it into its next
    // position.
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof ViewHolderMenuItem) {
      ((ViewHolderMenuItem) holder).container.clearAnimation();
    }
  }

  /**
   * Drawer Recycler View Holder Menu Item.
   */
  public static class ViewHolderMenuItem extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public RelativeLayout container;
    public TextView titleView;
    /**
     * Null until bind runs; the click handler reads whichever item was bound last.
     */
    private NavItem navItem;

    public ViewHolderMenuItem(View itemView, DrawerRecyclerInterface listener) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.drawer_item_row_title);
      iconView = (ImageView) itemView.findViewById(R.id.drawer_item_row_icon);
      container = (RelativeLayout) itemView.findViewById(R.id.drawer_item_row_container);

      // The lambda captures the listener once; the item is read from navItem at click time.
      itemView.setOnClickListener(view -> onItemClicked(listener, view));
    }

    private void onItemClicked(DrawerRecyclerInterface listener, View view) {
      listener.onItemClick(view, navItem);
    }

    public void bind(NavItem navItem) {
      this.navItem = navItem;
    }
  }
}
