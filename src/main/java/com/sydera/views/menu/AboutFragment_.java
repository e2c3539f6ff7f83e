/*
 * Subclass of AboutFragment that builds its dependencies, binds its feed views and routes its UI
 * calls. onCreate fills the manager fields, including the database, audit and API managers, before
 * super.onCreate. onCreateView falls back to the screen_mobile_pages_feed layout. a(a_2) binds the
 * two alerts, the progress bar and the feed container, then calls reloadFeed. Most UI overrides
 * hand the super call to b_2.a and skip it once viewDestroyed is set. getMobilePagesFeed wraps the
 * superclass fetch in a task and sends any Throwable to the default handler.
 */
package com.sydera.views.menu;

import android.content.Context;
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
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class AboutFragment_ extends AboutFragment implements a_2, b {

	private View rootView;
	private final c viewInjectionHelper = new c();

	// true while there is no view; UI calls are skipped then
	private volatile boolean viewDestroyed = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Whatever c.a returns is given back to c.a after super.onCreate, bracketing the
		// dependency setup and the superclass's onCreate.
		c previousContext = c.a(viewInjectionHelper);
		// Managers are set before super.onCreate so the superclass can use them there;
		// getActivity() must be non-null at this point.
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		c.a(previousContext);
	}

	@Override
	public <T extends View> T a(int id) {
		// Null whenever there is no current view, so lookups before onCreateView or after
		// onDestroyView return null instead of failing.
		return (rootView == null) ? null : (T) rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Inflated only when the superclass returns no view; attachToRoot is false because the
		// fragment framework adds the returned view to the container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.screen_mobile_pages_feed, container, false);
		}
		viewDestroyed = false;
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The four bound views are released along with rootView; viewDestroyed is set last, so
		// queued guarded runnables skip from then on.
		rootView = null;
		missingTicketsAlertView = null;
		noNetworkAlertView = null;
		progressBar = null;
		feedContainer = null;
		viewDestroyed = true;
	}

	private void injectDependencies(Bundle savedInstanceState) {
		b viewInjectionHelper = (b) this;
		c.a(viewInjectionHelper);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
		analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
		cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
		appSeeUtils = AppSeeUtils_.getInstance(getActivity());
		networkManager = NetworkManager_.getInstance(getActivity());
		errorManager = ErrorManager_.getInstance(getActivity());
		myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
		databaseManager = DatabaseManager_.getInstance(getActivity());
		notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
		apiManager = MobileSecureApiManager_.getInstance(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjectionHelper.a((a_2) this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void a(a_2 hasViews) {
		// When hasViews is this fragment, a missing id gives null, and the casts pass that null
		// through to the fields.
		missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
		noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
		progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
		feedContainer = (ViewGroup) hasViews.a(R.id.textPanel);
		// Runs after all four fields are bound, so the reload sees the current views, any of which
		// may be null.
		reloadFeed();
	}

	static public class FragmentBuilder_
			extends org.a.a.a.c {

		@Override
		public Object b() {
			return build();
		}

		public AboutFragment build() {
			AboutFragment_ fragment_ = new AboutFragment_();
			fragment_.setArguments(a);
			return fragment_;
		}

	}

	@Override
	protected void showToast(final String message) {
		// viewDestroyed is read when the runnable runs, so a toast requested before onDestroyView
		// is dropped if it runs after.
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.showToast(message);
				}
			}
		}, 0);
	}

	@Override
	protected void showToastResource(@StringRes final int resId) {
		// On the main thread the guarded super call runs at once; from other threads it goes to
		// b_2.a, and the flag is checked at run time.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			if (!viewDestroyed) {
				AboutFragment_.super.showToastResource(resId);
			}
		} else {
			b_2.a("", new Runnable() {
				@Override
				public void run() {
					if (!viewDestroyed) {
						AboutFragment_.super.showToastResource(resId);
					}
				}
			}, 0);
		}
	}

	@Override
	protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String debugInfo) {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.showError(errorGroup, errorCode, debugInfo);
				}
			}
		}, 0);
	}

	@Override
	public void onPageHidden() {
		// No thread check here: the super call runs on the calling thread and is skipped only when
		// there is no view.
		if (!viewDestroyed) {
			AboutFragment_.super.onPageHidden();
		}
	}

	@Override
	public void showFavouriteProgress() {
		// The progress methods below use the showToast pattern: handed to b_2.a from every thread
		// and checked against viewDestroyed when run.
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.showFavouriteProgress();
				}
			}
		}, 0);
	}

	@Override
	public void hideFavouriteProgress() {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.hideFavouriteProgress();
				}
			}
		}, 0);
	}

	@Override
	protected void showToolbarProgress() {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.showToolbarProgress();
				}
			}
		}, 0);
	}

	@Override
	protected void hideToolbarProgress() {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.hideToolbarProgress();
				}
			}
		}, 0);
	}

	@Override
	protected void showToolbarBasket() {
		// The basket methods follow showToastResource: direct on the main thread, via b_2.a
		// otherwise, guarded either way.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			if (!viewDestroyed) {
				AboutFragment_.super.showToolbarBasket();
			}
		} else {
			b_2.a("", new Runnable() {
				@Override
				public void run() {
					if (!viewDestroyed) {
						AboutFragment_.super.showToolbarBasket();
					}
				}
			}, 0);
		}
	}

	@Override
	protected void hideToolbarBasket() {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			if (!viewDestroyed) {
				AboutFragment_.super.hideToolbarBasket();
			}
		} else {
			b_2.a("", new Runnable() {
				@Override
				public void run() {
					if (!viewDestroyed) {
						AboutFragment_.super.hideToolbarBasket();
					}
				}
			}, 0);
		}
	}

	@Override
	protected void setUpView(final MobilePagesFeedResponse feedResponse) {
		// The response is captured for the runnable; if the view is gone by the time it runs, the
		// response is not applied.
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				if (!viewDestroyed) {
					AboutFragment_.super.setUpView(feedResponse);
				}
			}
		}, 0);
	}

	@Override
	public void showNetworkAlert(final String alertText) {
		// This runnable has no viewDestroyed check, so the super call runs whether or not a view
		// exists; hideNetworkAlert and setLoading behave the same way.
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				AboutFragment_.super.showNetworkAlert(alertText);
			}
		}, 0);
	}

	@Override
	public void hideNetworkAlert() {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				AboutFragment_.super.hideNetworkAlert();
			}
		}, 0);
	}

	@Override
	public void setLoading(final boolean loading) {
		b_2.a("", new Runnable() {
			@Override
			public void run() {
				AboutFragment_.super.setLoading(loading);
			}
		}, 0);
	}

	// runs the feed request on a background thread
	@Override
	protected void getMobilePagesFeed() {
		org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "") {
			@Override
			public void a() {
				// Any Throwable from the fetch, errors included, is caught and passed with the
				// current thread to the default uncaught-exception handler instead of leaving a().
				try {
					AboutFragment_.super.getMobilePagesFeed();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
