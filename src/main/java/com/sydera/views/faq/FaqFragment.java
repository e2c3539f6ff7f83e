/*
 * Lists FAQ categories and opens a chosen category, either as a second-level list or straight as a
 * detail screen. getFAQ fetches the response once and caches it in faqResponse, then setUpViews
 * builds the adapter and click handling. An optional index path opens a category automatically the
 * first time the list is set up, passing the rest of the path on.
 */
package com.sydera.views.faq;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ListView;

import com.sydera.R;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.views.base.BaseFragmentWithTopBar;

import java.util.Arrays;
import java.util.List;

public class FaqFragment extends BaseFragmentWithTopBar {
    private FaqListAdapter adapter;

    MobileSecureApiManager apiManager;

    int[] openIndexes;

    ListView list;

    FaqResponse faqResponse;

    @Override
    public String getTitle() {
        return getString(R.string.help_and_faqs);
    }

    @Override
    public void onResume() {
        super.onResume();

        appSeeUtils.logScreen("helpFaq");
        sendOpenScreenTag();
    }

    void loadContent() {
        getFAQ();
    }

    void getFAQ() {

        // A cached response, such as one restored from saved state, skips the fetch. getFaq
        // returns its result directly, and FaqFragment_ runs getFAQ in the background.
        if (faqResponse == null) {
            setLoading(true);
            faqResponse = apiManager.getFaq();
        }

        if (faqResponse != null &&
                faqResponse.getFaqResponseObj() != null) {
            setUpViews(faqResponse.getFaqResponseObj());
        }

        // Loading is cleared even when the response or its category list is null, in which case
        // the list stays empty.
        setLoading(false);
    }

    void setUpViews(List<FaqResponse.FaqResponseObj> items) {
        adapter = new FaqListAdapter(getActivity());
        adapter.setBackingList(items);

        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openFaq(items, position));

        if (openIndexes != null && openIndexes.length != 0) {
            int openAtIndex = openIndexes[0];
            // Example: {1, 0, 2} opens category 1 and passes {0, 2} on. {1} passes an empty array.
            int[] newIndexArray = {};
            if (openIndexes.length > 1) {
                newIndexArray = Arrays.copyOfRange(openIndexes, 1, openIndexes.length);
                //cut first level
            }

            openFaqAt(items, openAtIndex, newIndexArray);
            // Cleared so that a later setUpViews, for example on a recreated view, does not
            // navigate again.
            openIndexes = null;
        }
    }

    private void openFaq(List<FaqResponse.FaqResponseObj> items, int position) {
        openFaqAt(items, position, new int[0]);
    }

    private void openFaqAt(List<FaqResponse.FaqResponseObj> items, int position, @Nullable int[] openIndexes) {
        if (items == null || items.get(position) == null ||
                items.get(position).getFaqs() == null) {

            Log.e(className, "can`t open FAQ fragment with position " + position);
            return;
        }

        // A category with more than one entry opens the second-level list with the remaining path.
        // Otherwise its first entry opens directly, titled with the category, and the remaining
        // path is not passed.
        if (items.get(position).getFaqs().size() > 1) {
            FaqSecondListLevelFragment_.FragmentBuilder_ builder = FaqSecondListLevelFragment_.builder()
                .withFaqResponse(items.get(position))
                .withTitleText(items.get(position).getCategory())
                .withOpenOnStartIndexes(openIndexes);

            getNavigationProvider().openFragment(builder);
        } else {
            FaqDetailsFragment_.FragmentBuilder_ builder = FaqDetailsFragment_.builder()
                    .withActionBarTitle(items.get(position).getCategory())
                    .withFaqs(items.get(position).getFaqs().get(0));

            getNavigationProvider().openFragment(builder);
        }
    }
}
