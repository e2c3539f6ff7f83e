/*
 * Shows the second level of the FAQ: the items of one category in a list, where tapping an item
 * opens a details screen. setupList fills the list from faqResponse and, when start indexes were
 * passed in, opens the first one at once. openFaqItem checks the position before it builds the
 * details fragment.
 */
package com.sydera.views.faq;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import com.sydera.R;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.Faqs;
import com.sydera.views.base.BaseFragmentWithTopBar;

public class FaqSecondListLevelFragment extends BaseFragmentWithTopBar
{
    FaqResponse.FaqResponseObj faqResponse;

    String titleText;

    int[] openOnStartIndexes;

    @Override
    public String getTitle()
    {
        return !TextUtils.isEmpty(titleText) ? titleText : this.getString(R.string.help_and_faqs);
    }

    ListView listView;
    private FaqSecondListLevelAdapter adapter;

    void setupList()
    {
        // Only a null title hides the back navigation. An empty titleText still shows it, while
        // getTitle falls back to the generic help title.
        if (titleText != null)
        {
            getNavigationProvider().showBackNavigation();
        }

        adapter = new FaqSecondListLevelAdapter(getActivity());
        // faqResponse must be set by this point, because it is dereferenced without a check.
        adapter.setBackingList(faqResponse.getFaqs());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> openFaqItem(position));

        if (openOnStartIndexes != null && openOnStartIndexes.length != 0)
        {
            openFaqItem(openOnStartIndexes[0]);
            // The array is emptied so that a later setupList, such as when the view is rebuilt,
            // does not open the same item again.
            openOnStartIndexes = new int[]{};
        }
    }

    private void openFaqItem(int position)
    {
        // With three items, position 3 fails this check and is only logged.
        if (faqResponse != null && faqResponse.getFaqs() != null && position < faqResponse.getFaqs().size())
        {
            FaqDetailsFragment_.FragmentBuilder_ faqDetailsBuilder = FaqDetailsFragment_.populateViews().withTitleText(titleText).withFaq((Faqs) faqResponse.getFaqs().get(position));
            getNavigationProvider().openFragment(faqDetailsBuilder);
        }
        else
        {
            Log.e(className, "can`t open FAQ fragment with position " + position);
        }
    }
}
