/*
 * Holds a replaceable list behind a BaseAdapter: setBackingList swaps the list and notifies
 * observers, and getCount treats a null list as empty. Subclasses supply the views.
 */
package com.brivivel.sydera.utils;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BackingListAdapter<T> extends BaseAdapter {
    protected List<T> items;

    public BackingListAdapter() {
    }

    public BackingListAdapter(List<T> items) {
        this.items = items;
    }

    public void setBackingList(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this throws when no list has been set.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

}
