/*
 * Adapts a list of Faqs to list rows. It reuses the row view the ListView passes in when there is
 * one, and otherwise builds a new row with FaqListItemView_.create.
 */
package com.sydera.views.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.model.secureapi.Faqs;
import com.sydera.utils.BackingListAdapter;

public class FaqSecondListLevelAdapter extends BackingListAdapter<Faqs>
{
    //Context declaration
    private Context context;

    public FaqSecondListLevelAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FaqListItemView view;

        if (convertView != null)
        {
            view = (FaqListItemView) convertView;
        }
        else
        {
            // This uses create rather than the constructor, because only create inflates the row
            // layout and binds titleView before setData runs.
            view = FaqListItemView_.create(context);
        }

        final Faqs item = getItem(position);
        view.setData(item);
        return view;
    }

}
