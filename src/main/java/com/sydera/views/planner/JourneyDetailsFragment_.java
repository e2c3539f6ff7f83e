/*
 * Extends JourneyDetailsFragment with the lifecycle wiring it relies on. It reads the builder's
 * arguments and any saved state into the parent's fields, creates the manager fields from the
 * activity, inflates and binds the journey-details views, and clears them again when the view is
 * destroyed. A volatile isViewDetached_ flag is false only between onCreateView and onDestroyView,
 * and it guards most of the overridden UI methods, most of which wrap the parent call in a
 * Runnable handed to b_2.a. The order is onCreate (arguments, managers, saved state), then
 * onCreateView, then onViewCreated. There, a(a_2) binds the views by id before setupContent runs.
 * FragmentBuilder_ fills the argument bundle under the same keys that are read back at creation.
 */
package com.sydera.views.planner;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.ItineraryManager_;
import com.sydera.logic.KmlManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.sckml.Kml;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.LockableScrollView;
import com.sydera.views.common.component.SlidingUpPanelLayout;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;

import java.util.Date;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class JourneyDetailsFragment_ extends JourneyDetailsFragment implements a_2, b {

    private final c onViewChangedNotifier_ = new c();

    private View contentView_;

    /**
     * True from construction until onCreateView, and true again after onDestroyView. It is
     * volatile, so a Runnable running on another thread sees the latest write. Deferred UI calls
     * read it when they run, not when they are queued, so work queued before the view was
     * destroyed is dropped.
     */
    private volatile boolean isViewDetached_;

    public JourneyDetailsFragment_() {
        this.isViewDetached_ = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value c.a returns is handed back to c.a once super.onCreate returns, so the swap
        // brackets exactly init_ and the parent's onCreate.
        c previousNotifier = c.a(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the argument and saved-state fields are already set
        // when the parent's onCreate runs.
        init_(bundle);
        super.onCreate(bundle);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int i) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times return null instead of throwing.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(i);
    }

    @Override
    public void onDestroyView() {
        // super runs first. Then every bound view field is cleared so the fragment keeps no
        // reference to the destroyed hierarchy, and the flag makes pending guarded calls skip.
        super.onDestroyView();
        this.contentView_ = null;
        this.myMissingTicketsAlertView = null;
        this.noNetworkConnectionAlertView = null;
        this.progressBar = null;
        this.slidingUpPanelLayout = null;
        this.scrollView = null;
        this.mainPanel = null;
        this.detailsContainer = null;
        this.facilitiesPopUpView = null;
        this.containers = null;
        this.infoContainer = null;
        this.isViewDetached_ = true;
    }

    private void init_(Bundle bundle) {
        c.a((b) this);
        // Arguments are read first and restoreState runs last, so on re-creation the saved values
        // replace the argument values for every key both of them write. itineraryKey comes only
        // from the arguments.
        injectFragmentArguments_();
        // Every manager here is built from getActivity(), so init_ relies on the fragment being
        // attached, which holds during onCreate.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.tagManager = BrivivelTagManager_.a(getActivity());
        this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
        this.cacheTicketManager = CacheTicketManager_.a(getActivity());

        this.appSeeUtils = AppSeeUtils_.a(getActivity());
        this.networkManager = NetworkManager_.a(getActivity());
        this.errorManager = ErrorManager_.a(this.getActivity());
        this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
        this.databaseManager = DatabaseManager_.b(getActivity());
        this.notificationAuditEventManager = NotificationAuditEventManager_.a(getActivity());
        this.kmlManager = KmlManager_.a(getActivity());
        this.itineraryManager = ItineraryManager_.a(getActivity());
        restoreState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the notifier as a view source; lookups through it reach a(int),
        // which searches contentView_.
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds each view field by id through v.a. An id missing from the layout leaves its field
     * null, and the listener steps below then skip that view.
     */
    @Override
    public void a(a_2 v) {
        this.myMissingTicketsAlertView = (MyMissingTicketsAlertView) v.a(R.id.myMissingTicketsAlertView);
        this.noNetworkConnectionAlertView = (NoNetworkConnectionAlertView) v.a(R.id.noNetworkConnectionAlertView);
        this.progressBar = (ProgressBar) v.a(R.id.progressBar);
        this.slidingUpPanelLayout = (SlidingUpPanelLayout) v.a(R.id.slidingUpPanelLayout);
        this.scrollView = (LockableScrollView) v.a(R.id.scrollView);
        this.mainPanel = (ViewGroup) v.a(R.id.mainPanel);
        this.detailsContainer = (ViewGroup) v.a(R.id.detailsContainer);
        this.facilitiesPopUpView = (ViewGroup) v.a(R.id.facilitiesPopUpView);
        this.containers = (ViewGroup) v.a(R.id.containers);
        this.infoContainer = (ViewGroup) v.a(R.id.infoContainer);
        if (facilitiesPopUpView != null) {
            this.facilitiesPopUpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JourneyDetailsFragment_.this.refreshFacilities();
                }
            });
        }
        if (infoContainer != null) {
            infoContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    JourneyDetailsFragment_.this.onFocusGained(view, hasFocus);
                }
            });
        }
        if (slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    JourneyDetailsFragment_.this.onFocusLost(view, hasFocus);
                }
            });
        }
        // Runs after every binding and listener, so the parent's content setup sees every view
        // that was found.
        setupContent();
    }

    private void injectFragmentArguments_() {
        // Only keys present in the bundle overwrite a field, so a fragment built without
        // departureTime keeps targetDate's initial value. A null bundle changes nothing.
        Bundle extras_ = getArguments();
        if (extras_ != null) {
            if (extras_.containsKey("itineraryId")) {
                // The argument key is itineraryId, but the value lands in itineraryKey, and
                // onSaveInstanceState never writes it.
                this.itineraryKey = extras_.getString("itineraryId");
            }
            if (extras_.containsKey("favouriteJourney")) {
                this.favouriteJourney = (FavouriteJourney) extras_.getSerializable("favouriteJourney");
            }
            if (extras_.containsKey("departureTime")) {
                targetDate = (Date) extras_.getSerializable("departureTime");
            }
            if (extras_.containsKey("timeType")) {
                targetTimeType = (DateTimePickerActivity.TargetTimeType) extras_.getSerializable("timeType");
            }
            if (extras_.containsKey("numberOfPassengers")) {
                // The builder stores the passenger count with putSerializable as an Integer, so it
                // is read back the same way.
                selectedIndex = (Integer) extras_.getSerializable("numberOfPassengers");
            }
            if (extras_.containsKey("passengerClassFilters")) {
                passengerFilters = (PassengerClassFilters) extras_.getSerializable("passengerClassFilters");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match restoreState. The whole itinerary object is saved rather than its
        // id, along with the parent's scroll offset and panel state.
        bundle.putSerializable("itinerary", itinerary);
        bundle.putSerializable("favouriteJourney", this.favouriteJourney);
        bundle.putSerializable("departureTime", this.targetDate);
        bundle.putSerializable("timeType", this.targetTimeType);
        bundle.putSerializable("numberOfPassengers", this.selectedIndex);
        bundle.putSerializable("passengerClassFilters", this.passengerFilters);
        bundle.putInt("scrollY", this.savedScrollY);
        bundle.putBoolean("isPanelExpanded", this.panelWasExpanded);
    }

    private void restoreState(Bundle bundle) {
        // The bundle is null on first creation, which leaves the values from
        // injectFragmentArguments_ in place.
        if (bundle == null) {
            return;
        }
        this.itinerary = (Itinerary) bundle.getSerializable("itinerary");
        this.favouriteJourney = (FavouriteJourney) bundle.getSerializable("favouriteJourney");
        this.targetDate = (Date) bundle.getSerializable("departureTime");
        this.targetTimeType = (DateTimePickerActivity.TargetTimeType) bundle.getSerializable("timeType");
        this.selectedIndex = (Integer) bundle.getSerializable("numberOfPassengers");
        this.passengerFilters = (PassengerClassFilters) bundle.getSerializable("passengerClassFilters");
        // getInt and getBoolean fall back to 0 and false when the keys are missing.
        savedScrollY = bundle.getInt("scrollY");
        panelWasExpanded = bundle.getBoolean("isPanelExpanded");
    }


    @Override
    protected void showToast(final String message) {
        // The detached check sits inside the Runnable, so it is made when the Runnable runs; a
        // toast requested after onDestroyView is dropped.
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.showToast(message);
                }
            }


        }, 0);
    }

    @Override
    protected void showToastResource(@StringRes final int resId) {
        // On the main looper's thread the parent runs at once, still skipped when detached. From
        // any other thread, the same guarded call goes through b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!this.isViewDetached_) {
                super.showToastResource(resId);
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!JourneyDetailsFragment_.this.isViewDetached_) {
                        JourneyDetailsFragment_.super.showToastResource(resId);
                    }
                }


            }, 0);
        }
    }

    @Override
    protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String msg) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.showError(errorGroup, title, msg);
                }
            }


        }, 0);
    }

    @Override
    public void onPageHidden() {
        // Runs directly on the calling thread, guarded only by the detached flag.
        if (!this.isViewDetached_) {
            super.onPageHidden();
        }
    }

    @Override
    public void showFavouriteProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.showFavouriteProgress();
                }
            }


        }, 0);
    }

    @Override
    public void hideFavouriteProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.hideFavouriteProgress();
                }
            }


        }, 0);
    }

    @Override
    protected void showToolbarProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.showToolbarProgress();
                }
            }


        }, 0);
    }

    @Override
    protected void hideToolbarProgress() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.hideToolbarProgress();
                }
            }


        }, 0);
    }

    @Override
    protected void showToolbarBasket() {
        // Same split as showToastResource: a direct guarded call on the main looper's thread,
        // otherwise deferred through b_2.a.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!this.isViewDetached_) {
                super.showToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!JourneyDetailsFragment_.this.isViewDetached_) {
                        JourneyDetailsFragment_.super.showToolbarBasket();
                    }
                }


            }, 0);
        }
    }

    @Override
    protected void hideToolbarBasket() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!this.isViewDetached_) {
                super.hideToolbarBasket();
            }
        } else {
            b_2.a("", new Runnable() {

                @Override
                public void run() {
                    if (!JourneyDetailsFragment_.this.isViewDetached_) {
                        JourneyDetailsFragment_.super.hideToolbarBasket();
                    }
                }


            }, 0);
        }
    }

    @Override
    void applyKml(final Kml kml) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                if (!JourneyDetailsFragment_.this.isViewDetached_) {
                    JourneyDetailsFragment_.super.applyKml(kml);
                }
            }


        }, 0);
    }

    @Override
    public void showNetworkAlert(final String version) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                // Unlike most deferred calls here, this one has no detached check, so the parent
                // method runs even after onDestroyView has cleared the view fields.
                JourneyDetailsFragment_.super.showNetworkAlert(version);
            }


        }, 0);
    }

    @Override
    public void hideNetworkAlert() {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                JourneyDetailsFragment_.super.hideNetworkAlert();
            }


        }, 0);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        b_2.a("", new Runnable() {

            @Override
            public void run() {
                // Also unguarded; isLoading is captured as final for use inside the Runnable.
                JourneyDetailsFragment_.super.setLoading(isLoading);
            }


        }, 0);
    }

    @Override
    void loadKml() {
        // The parent loadKml runs inside a() of the object passed to org.a.a.a_2.a. Any Throwable
        // it raises goes to the default uncaught exception handler with the current thread instead
        // of leaving a(). There is no detached check here.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {


            @Override
            public void a() {
                try {
                    JourneyDetailsFragment_.super.loadKml();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is screen_journey_details
        // inflated, with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.screen_journey_details, container, false);
        }
        // From here until onDestroyView, the guarded UI calls go through.
        isViewDetached_ = false;
        return contentView_;
    }

    /**
     * Chained setters store values in the inherited argument bundle a, under the keys
     * injectFragmentArguments_ reads. Example:
     * builder().itineraryId(id).numberOfPassengers(2).build() gives a fragment whose itineraryKey
     * is id and whose selectedIndex is 2 after onCreate, unless saved state overrides it.
     */
    public static class FragmentBuilder_ extends org.a.a.a.c {

        public JourneyDetailsFragment build() {
            JourneyDetailsFragment_ fragment_ = new JourneyDetailsFragment_();
            fragment_.setArguments(this.a);
            return fragment_;
        }

        public FragmentBuilder_ itineraryId(String itineraryId) {
            this.a.putString("itineraryId", itineraryId);
            return this;
        }

        public FragmentBuilder_ favouriteJourney(FavouriteJourney favouriteJourney) {
            this.a.putSerializable("favouriteJourney", favouriteJourney);
            return this;
        }

        public FragmentBuilder_ departureTime(Date date) {
            this.a.putSerializable("departureTime", date);
            return this;
        }

        public FragmentBuilder_ timeType(DateTimePickerActivity.TargetTimeType targetTimeType) {
            this.a.putSerializable("timeType", targetTimeType);
            return this;
        }

        public FragmentBuilder_ numberOfPassengers(Integer numberOfPassengers) {
            this.a.putSerializable("numberOfPassengers", numberOfPassengers);
            return this;
        }

        public FragmentBuilder_ passengerClassFilters(PassengerClassFilters passengerClassFilters) {
            this.a.putSerializable("passengerClassFilters", passengerClassFilters);
            return this;
        }

        @Override
        public Object b() {
            return build();
        }
    }
}
