/*
 * Wires FaqSecondListLevelFragment into the fragment lifecycle. onCreate reads the arguments and
 * any saved state and fetches the manager instances. onCreateView supplies the screen,
 * onViewCreated passes this to onViewChangedNotifier_, and a(a_2) binds the views and calls
 * setupList; onDestroyView drops the views again. _destroyed is false only between onCreateView
 * and onDestroyView, and the toast, error, progress and toolbar overrides skip their base call
 * while it is true. FragmentBuilder_ stores the arguments under the same keys that loadArguments
 * and the saved state use.
 */
package com.sydera.views.faq;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class FaqSecondListLevelFragment_
    extends FaqSecondListLevelFragment
    implements a_2, b
{

    private View contentView_;
    private final c onViewChangedNotifier_ = new c();
    /**
     * Starts as true, so guarded calls made before onCreateView are dropped. It is volatile
     * because, as the main-looper checks below show, these overrides are expected to be called
     * from threads other than the main one.
     */
    private volatile boolean _destroyed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the value c.a returns in state, so it can be put back once injection and the base
        // onCreate are done.
        c state = c.a(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments, the saved fields and the managers are
        // already set when the base onCreate runs.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(state);
    }

    @Override
    public <T extends View> T a(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is used when it returns one, and screen_faq is inflated only as a
        // fallback. attachToRoot is false because the fragment manager adds the returned view to
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_faq, container, false);
        }
        // From here on, the guarded overrides call through to the base class.
        _destroyed = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these references are cleared, a(int) returns null and the fields no longer point
        // into the destroyed view hierarchy.
        contentView_ = null;
        missingTicketsAlertView = null;
        noNetworkAlertView = null;
        progressBar = null;
        listView = null;
        // Set last, after the base teardown; any Runnable that runs after this point skips its
        // base call.
        _destroyed = true;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        c.a(((b) this));
        // Arguments are loaded first and restoreInstanceState runs last, so on recreation the
        // saved values replace the arguments. For example, the start indexes emptied by setupList
        // are saved as an empty array, restored as empty, and no item is opened again.
        loadArguments();
        // The literal is the Android input method service name, the value of
        // Context.INPUT_METHOD_SERVICE.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        // Every manager is fetched with getActivity(), which onCreate can rely on because it runs
        // after the fragment is attached.
        brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
        analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
        cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
        appSeeUtils = AppSeeUtils_.getInstance(getActivity());
        networkManager = NetworkManager_.getInstance(getActivity());
        errorManager = ErrorManager_.getInstance(getActivity());
        myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
        databaseManager = DatabaseManager_.getInstance(getActivity());
        notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
        restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the base onViewCreated, when contentView_ is already set, so a(int) can
        // find the views.
        onViewChangedNotifier_.a(((a_2) this));
    }

    public static FaqSecondListLevelFragment_.FragmentBuilder_ builder() {
        return new FaqSecondListLevelFragment_.FragmentBuilder_();
    }

    @Override
    public void a(a_2 hasViews) {
        // The first three fields are inherited from the base class, while listView belongs to
        // FaqSecondListLevelFragment.
        missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView));
        noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        listView = ((ListView) hasViews.a(R.id.list));
        // setupList has to come after the binding because it sets the adapter and the click
        // listener on listView.
        setupList();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is read only when it is present, so a missing argument leaves the field
            // unchanged, which is null for a new fragment.
            if (args.containsKey("faqResponseObj")) {
                faqResponse = ((FaqResponse.FaqResponseObj) args.getSerializable("faqResponseObj"));
            }
            if (args.containsKey("abTitleText")) {
                titleText = args.getString("abTitleText");
            }
            if (args.containsKey("openFaqOnStartWithIndexes")) {
                openOnStartIndexes = args.getIntArray("openFaqOnStartWithIndexes");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the argument keys so that restoreInstanceState reads them the same way; a
        // null response or a null array is stored as null.
        outState.putSerializable("faqResponseObj", faqResponse);
        outState.putString("abTitleText", titleText);
        outState.putIntArray("openFaqOnStartWithIndexes", openOnStartIndexes);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Unlike loadArguments, there is no containsKey check here, so a missing key sets the
        // field to null.
        faqResponse = ((FaqResponse.FaqResponseObj) savedInstanceState.getSerializable("faqResponseObj"));
        titleText = savedInstanceState.getString("abTitleText");
        openOnStartIndexes = savedInstanceState.getIntArray("openFaqOnStartWithIndexes");
    }

    @Override
    protected void showToast(final String message) {
        // The base toast runs inside the Runnable, and only while _destroyed is false; message is
        // final so that the Runnable can capture it.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.showToast(message);
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main looper's thread the base call runs directly, still guarded by _destroyed. On
        // any other thread it goes through b_2.a, as showToast does.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!_destroyed) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!_destroyed) {
                        FaqSecondListLevelFragment_.super.showToastResource(resId);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessage) {
        // All three error values are captured by the Runnable and passed on unchanged.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.showError(errorGroup, errorCode, errorMessage);
                }
            }

        }
        , 0);
    }

    @Override
    public void onPageHidden() {
        // The check happens directly rather than in a Runnable, so when the view is gone the base
        // onPageHidden is skipped at once.
        if (!_destroyed) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        // Follows the same pattern as showToast: the base call runs from the Runnable, and only
        // while _destroyed is false.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.showFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.hideFavouriteProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarProgress() {
        // The toolbar progress pair is handled the same way as the favourite progress pair.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.showToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                if (!_destroyed) {
                    FaqSecondListLevelFragment_.super.hideToolbarProgress();
                }
            }

        }
        , 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Splits on the main thread the same way as showToastResource.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!_destroyed) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!_destroyed) {
                        FaqSecondListLevelFragment_.super.showToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!_destroyed) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {


                @Override
                public void run() {
                    if (!_destroyed) {
                        FaqSecondListLevelFragment_.super.hideToolbarBasket();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void showNetworkAlert(final String message) {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                FaqSecondListLevelFragment_.super.showNetworkAlert(message);
            }

        }
        , 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                FaqSecondListLevelFragment_.super.hideNetworkAlert();
            }

        }
        , 0);
    }

    @Override
    public void setLoading(final boolean enable) {
        // enable is captured as a final value, so the Runnable passes on the value given at call
        // time.
        b_2.a("", new Runnable() {


            @Override
            public void run() {
                FaqSecondListLevelFragment_.super.setLoading(enable);
            }

        }
        , 0);
    }

    /**
     * Collects the fragment's arguments; each with method stores one value and returns this, so
     * the calls can be chained before build.
     */
    public static class FragmentBuilder_
        extends org.a.a.a.c
    {


        @Override
        public Object b() {
            return build();
        }

        public FaqSecondListLevelFragment build() {
            // Always creates the subclass, so the lifecycle wiring above applies; loadArguments
            // reads the arguments set here during onCreate.
            FaqSecondListLevelFragment_ fragment_ = new FaqSecondListLevelFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public FaqSecondListLevelFragment_.FragmentBuilder_ withFaqResponse(FaqResponse.FaqResponseObj faqResponse) {
            // The key is shared with loadArguments and the saved state.
            a.putSerializable("faqResponseObj", faqResponse);
            return this;
        }

        public FaqSecondListLevelFragment_.FragmentBuilder_ withTitleText(String titleText) {
            a.putString("abTitleText", titleText);
            return this;
        }

        public FaqSecondListLevelFragment_.FragmentBuilder_ withOpenOnStartIndexes(int[] openOnStartIndexes) {
            // setupList opens only the first index; the remaining indexes are stored but never
            // opened.
            a.putIntArray("openFaqOnStartWithIndexes", openOnStartIndexes);
            return this;
        }

    }

}
