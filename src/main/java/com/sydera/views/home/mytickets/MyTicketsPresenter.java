/*
 * Drives the My Tickets screen through the MyTicketsView interface. It shows a pending-ticket
 * count or the empty state based on the current user's merchant references in the database,
 * refreshes pending tickets, and runs the ticket-status use case on each bind. If
 * setInitialParams(true) is called before the first bind, that bind subscribes to refreshSubject
 * and the refresh waits for requestRefresh; otherwise the first bind just draws the current state.
 * The status use case is disposed on every unbind, while the refresh use case and its subscription
 * last until dispose.
 */
package com.sydera.views.home.mytickets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;
import com.sydera.logic.mvp.ViewState;
import com.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;
import com.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;
import com.sydera.logic.usecase.tickets.RefreshResult;

import io.reactivex.d.c;
import io.reactivex.disposables.b;
import io.reactivex.subjects.a_2;

import java.util.List;

public class MyTicketsPresenter extends BasePresenter {

	private static final String TAG = "MyTicketsPresenter";

	DatabaseManager databaseManager;

	RefreshPendingTicketsUseCase refreshPendingTicketsUseCase;

	UpdateTicketStatusWithServerTimeSingleUseCase updateTicketStatusUseCase;

	/**
	 * requestRefresh pushes true into this subject, and the subscription made in handleViewState
	 * reacts to it.
	 */
	a_2<Boolean> refreshSubject = a_2.l();

	private b refreshDisposable;
	/**
	 * Read only in handleViewState, so setInitialParams must set it before the first bind.
	 */
	private boolean startRefreshAfterCreate;

	@Override protected void onRebind(@Nullable ViewState viewState) {
		// A rebind only redraws from the database; it does not start a refresh.
		handleRestoredViewState((EmptyViewState) viewState);
	}

	protected void handleRestoredViewState(@Nullable EmptyViewState viewState) {
		super.onRebind(viewState);
		updateTicketsView();
	}

	@Override public void bind(@NonNull Object view, @Nullable ViewState viewState) {
		bindView((MyTicketsView) view, (EmptyViewState) viewState);
	}

	public void bindView(@NonNull MyTicketsView view, @Nullable EmptyViewState viewState) {
		super.bind(view, viewState);

		// Runs on every bind, first or not, so ticket status is updated whenever a view attaches.
		updateTicketStatus();
	}

	@Override @NonNull protected ViewState createViewState() {
		return createEmptyViewState();
	}

	@Override protected void onFirstBind(ViewState viewState) {
		handleViewState((EmptyViewState) viewState);
	}

	protected void handleViewState(EmptyViewState viewState) {
		super.onFirstBind(viewState);

		if (startRefreshAfterCreate) {
			refreshDisposable = refreshSubject
					.d()
					.a(start -> {
						// Cleared before refreshing, so the flag no longer reads true once the
						// deferred refresh has started.
						startRefreshAfterCreate = false;
						refreshTickets();
					});
		} else {
			updateTicketsView();
		}
	}

	@Override public void unbind() {
		super.unbind();
		// The status update stops along with the view, while a refresh in progress continues until
		// dispose.
		updateTicketStatusUseCase.dispose();
	}

	@Override protected void dispose() {
		super.dispose();
		refreshPendingTicketsUseCase.dispose();
		if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
			refreshDisposable.dispose();
		}
	}

	void refreshTickets() {
		whenViewBound(view -> {
			// Hides the pending count while the refresh runs; updateTicketsView brings it back and
			// stops the spinner after both success and error.
			view.setPendingCount(false, 0);
			view.setRefreshing(true);
		});

		refreshPendingTicketsUseCase.execute(new c<RefreshResult>() {
			@Override public void onSuccess(RefreshResult result) {
				handleResult(result);
			}

			@Override public void onError(Throwable throwable) {
				Log.e(TAG, "error during refreshing a tickets", throwable);
				if (io.fabric.sdk.android.c.j()) {
					Crashlytics.log("Error during refreshPendingTicketsUseCase");
				}

				updateTicketsView();
			}

			public void handleResult(RefreshResult resultState) {
				// The view is redrawn first, then each bit is tested on its own. For example,
				// state 10 (2 | 8) notifies the view and reruns the status update, state 8 only
				// reruns the status update, and state 0 only redraws.
				updateTicketsView();
				// the result state is a bit mask
				if ((resultState.getState() & 2) == 2) {
					whenViewBound(MyTicketsView::onTicketsRefreshed);
				}
				if ((resultState.getState() & 8) == 8) {
					updateTicketStatus();
				}
			}
		}, null);
	}

	private void updateTicketStatus() {
		// Disposed before each execute, because both bind and a refresh result with bit 8 can
		// start it.
		updateTicketStatusUseCase.dispose();
		updateTicketStatusUseCase.execute(new c<Boolean>() {
			@Override public void onSuccess(Boolean updated) {
				handleUpdated(updated);
			}

			public void handleUpdated(Boolean updated) {
				Log.i(TAG, "Tickets updated with: " + updated);
			}

			@Override public void onError(Throwable throwable) {
				Log.e(TAG, "Tickets updated with: ", throwable);
			}
		}, null);
	}

	private void updateTicketsView() {
		// The size of this list is the pending count, and null or empty means nothing is pending.
		// With 3 entries the view stops refreshing, shows 3 and hides the empty view.
		List<?> merchantReferenceForCurrentUser = databaseManager.getMerchantReferenceForCurrentUser();

		if (merchantReferenceForCurrentUser != null && merchantReferenceForCurrentUser.size() > 0) {
			whenViewBound(view -> {
				view.setRefreshing(false);
				view.setPendingCount(true, merchantReferenceForCurrentUser.size());
				view.setEmptyViewVisible(false);
			});
		} else {
			whenViewBound(view -> {
				view.setPendingCount(false, 0);
				view.setEmptyViewVisible(true);
				view.setRefreshing(false);
			});
		}
	}

	@NonNull protected EmptyViewState createEmptyViewState() {
		return new EmptyViewState();
	}

	public void requestRefresh() {
		// A refresh follows only through the subscription handleViewState makes when
		// startRefreshAfterCreate was true at the first bind.
		refreshSubject.onNext(true);
	}

	public void setInitialParams(boolean needRefreshAfterCreate) {
		Log.i(TAG, "initialParams: " + needRefreshAfterCreate);
		this.startRefreshAfterCreate = needRefreshAfterCreate;
	}

	/**
	 * Callbacks the presenter drives, each one invoked through whenViewBound.
	 */
	public interface MyTicketsView {
		void setRefreshing(boolean isRefreshing);
		void setPendingCount(boolean needShow, int count);
		void setEmptyViewVisible(boolean isVisible);
		void onTicketsRefreshed();
	}

	public static class MyTicketsPresenterFactory extends PresenterFactoryBaseContext {

		public MyTicketsPresenterFactory(@NonNull Context context) {
			super(context);
		}

		@Override @NonNull public BasePresenter createPresenter() {
			return buildPresenter();
		}

		/**
		 * Returns MyTicketsPresenter_, whose constructor fills in the database manager and both
		 * use cases; a plain MyTicketsPresenter would leave those fields null.
		 */
		@NonNull public MyTicketsPresenter buildPresenter() {
			return MyTicketsPresenter_.create(context);
		}

		@Override public Class<MyTicketsPresenter> getPresenterClass() {
			return MyTicketsPresenter.class;
		}
	}

}
