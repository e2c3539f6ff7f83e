/*
 * Shows one FAQ entry as a title plus an HTML body. The entry comes either from a Faqs object
 * given to the fragment or from a full FAQ response fetched and searched by an index path.
 * loadContent picks the path, and both paths end in populateViews. The title and desc views must
 * already be bound when populateViews runs.
 */
package com.sydera.views.faq;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.Faqs;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.SCTextView;

import io.fabric.sdk.android.Fabric;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.t;

import java.util.List;

public class FaqDetailsFragment extends BaseFragmentWithTopBar {

    Faqs faqs;

    /**
     * Index path into the FAQ response: element 0 selects the category, and an optional element 1
     * selects the entry inside it.
     */
    int[] openIndexes;

    String actionBarTitle;

    SCTextView title;

    SCTextView desc;

    MobileSecureApiManager apiManager;

    @Override
    public void onResume() {
        appSeeUtils.logScreen("faqDetail");
        super.onResume();
    }

    @Override
    public String getTitle() {
        // A null or empty title falls back to the generic help string.
        if (!TextUtils.isEmpty(actionBarTitle)) {
            return actionBarTitle;
        } else {
            return getString(R.string.help_and_faqs);
        }
    }

    void loadContent() {
        if (actionBarTitle != null) {
            getNavigationProvider().showBackButton();
        }

        // A given entry wins, and the index path is used only when faqs is null. With neither,
        // nothing is shown.
        if (faqs != null) {
            populateViews();
        } else if (openIndexes != null && openIndexes.length != 0) {
            getFAQOnStart();
        }
    }

    void getFAQOnStart() {
        // The chain calls apiManager.getFaq() and wraps the findFaqs result in an Optional, so a
        // missing entry arrives as an empty value. It sets loading around the subscription and
        // stores the match in faqs before rendering. The Disposable goes to addDisposable.
        addDisposable(t.c(() -> apiManager.getFaq())
                .b(Schedulers.b())
                .c(response -> new Optional<>(findFaqs(response)))
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<Disposable>) disposable -> setLoading(true))
                .a(() -> setLoading(false))
                .a((Consumer<Optional<Faqs>>) faqsOptional -> {
                    if (faqsOptional.hasValue()) {
                        this.faqs = faqsOptional.getValue();
                        populateViews();
                    } else {
                        Log.e(className, "faqs is null");

                        if (Fabric.j()) {
                            Crashlytics.logException(new IllegalStateException("faqs is null"));
                        }
                    }
                }, e -> {
                    // Fetch or selection failures are only logged and reported; the views keep
                    // whatever text they had.
                    Log.e(className, "error on loading faqContent", e);

                    if (Fabric.j()) {
                        Crashlytics.logException(e);
                    }
                }));
    }

    @Nullable
    private Faqs findFaqs(FaqResponse response) {
        // Example: openIndexes {2} gives the first entry of category 2. {2, 3} gives entry 3 of
        // category 2 only when that category holds at least four entries; otherwise the result is
        // null.
        FaqResponse.FaqResponseObj responseObj1 = response.getFaqResponseObj().get(openIndexes[0]);
        Faqs selectedFaqs = null;

        List<Faqs> faqsList = responseObj1.getFaqs();
        if (openIndexes.length == 1 && faqsList != null && !faqsList.isEmpty()) {
            selectedFaqs = faqsList.get(0);
        } else if (openIndexes.length > 1 && faqsList != null && faqsList.size() > openIndexes[1]) {
            selectedFaqs = faqsList.get(openIndexes[1]);
        }
        return selectedFaqs;
    }

    private void populateViews() {
        if (!TextUtils.isEmpty(faqs.getTitle())) {
            title.setText(faqs.getTitle());
        }

        String content = faqs.getFaqTextHtml();
        if (!TextUtils.isEmpty(content)) {
            // Makes links inside the HTML body clickable.
            desc.setMovementMethod(LinkMovementMethod.getInstance());

            // The flags overload exists from API 24. Here 0 is FROM_HTML_MODE_LEGACY, which
            // matches the older single-argument call.
            if (Build.VERSION.SDK_INT >= 24) {
                desc.setText(Html.fromHtml(content, 0));
            } else {
                desc.setText(Html.fromHtml(content));
            }
        }
    }
}
