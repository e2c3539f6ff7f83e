/*
 * Fills list rows for FAQ categories, reusing recycled FaqListItemView rows and setting each from
 * its item.
 */
package com.sydera.views.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.model.secureapi.FaqResponse;
import com.sydera.utils.BackingListAdapter;

public class FaqListAdapter extends BackingListAdapter<FaqResponse.FaqResponseObj> {

    private Context context;

    public FaqListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaqListItemView itemView;

        if (convertView != null) {
            // A recycled view is cast directly, since this adapter only ever creates
            // FaqListItemView rows.
            itemView = (FaqListItemView) convertView;
        } else {
            itemView = FaqListItemView_.create(context);
        }

        itemView.setData(getItem(position));
        return itemView;
    }
}
