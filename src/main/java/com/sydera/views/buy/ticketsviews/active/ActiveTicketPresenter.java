/*
 * Presenter for the active-tickets screen. On each bind it refreshes ticket status unless an
 * activation code is pending, restarts the word-of-the-day load, queues a loading state and then
 * defers to BasePresenter. A code given through setInitialParams is activated once in onFirstBind
 * and then cleared. loadTickets fetches ticket stamps and passes them to displayStamps, which
 * chooses between onboarding, listing and going back. It then records view-audit events in the
 * background, guarded by the view state's auditPending flag. Every call on the view is routed
 * through whenViewBound rather than made directly.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.logic.TicketActivationKeeper_;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.ViewState;
import com.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.sydera.logic.usecase.tickets.active.GetActiveTicketsStampUseCase;
import com.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;
import com.sydera.model.database.PurchasedTicket.PurchasedTicketStamp;
import com.sydera.model.database.word.Word.WordStamp;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.CLog;

import io.reactivex.a.b.a_2;

import java.util.List;

public class ActiveTicketPresenter extends BasePresenter<ActiveTicketPresenter.ActiveTicketView, ActiveTicketPresenter.ActiveTicketViewState> {
  private static final String TAG = "ActiveTicketPresenter";

  /**
   * Set by setInitialParams and cleared in onFirstBind once activation starts. While it is
   * non-null, bind skips the ticket status refresh.
   */
  private String activationCode;

  UIPrefs_ prefs;

  @SuppressLint("StaticFieldLeak")
  Context context;

  GetActiveTicketsStampUseCase activeTicketsStampUseCase;

  GetWordOfTheDayUseCase wordOfTheDayUseCase;

  NotificationAuditEventManager auditEventManager;

  ActivateTicketSingleUseCase activateTicketUseCase;

  MobileSecureApiManager mobileSecureApiManager;

  public interface ActiveTicketView  {
    void showTickets(List< PurchasedTicketStamp > activeTickets);
    void setLoading(boolean loading);
    void showOnboarding();
    void getBack();
    void setWordOfTheDay(WordStamp wordOfTheDay);
  }

  @Override
  public void bind(@NonNull final ActiveTicketView view, @Nullable final ActiveTicketViewState activeTicketViewState) {
    // Whenever we are bind this view, we will try to update tickets status
    // In case if user purchased a ticket somehow but did not receive it
    if (activationCode == null) {
      // Only failures are logged; the success result is ignored. The subscription is kept in
      // viewDisposables.
      viewDisposables.a(
              TicketActivationKeeper_
                      .updateTicketStatus(context)
                      .b(io.reactivex.f.a_2.b())
                      .a(a_2.a())
                      .a((success, error) -> {
                        if (error != null) {
                          Log.e(TAG, "", error);
                        }
                      }));
    }
    // Any earlier word-of-the-day execution is disposed before a new one starts; unbind disposes
    // it the same way.
    wordOfTheDayUseCase.dispose();
    wordOfTheDayUseCase.executeWithCallbacks(
      wordOfTheDay ->  whenViewBound(view1 -> {
        view1.setWordOfTheDay(wordOfTheDay);
      })
      , throwable -> CLog.logError(TAG, null, throwable)
      , null);

    // Loading is switched on before super.bind; loadTickets switches it off in both its success
    // and its error path.
    whenViewBound(view1 -> view1.setLoading(true));
    super.bind(view, activeTicketViewState);
  }

  @Override
  protected void onFirstBind(@Nullable ActiveTicketViewState activeTicketViewState) {

    // Runs only when setInitialParams supplied a code. The code is cleared afterwards so that the
    // same code is not activated twice.
    if (activationCode != null) {
      activateTicket(activationCode);
      activationCode = null;
    }
  }

  @Override
  public void unbind() {
    super.unbind();
    wordOfTheDayUseCase.dispose();
  }

  @Override
  public void onInitialize() {
    super.onInitialize();
  }

  /**
   * The activation and stamp use cases are disposed here, while the word-of-the-day use case is
   * disposed in unbind.
   */
  @Override
  protected void dispose() {
    super.dispose();
    activateTicketUseCase.dispose();

    activeTicketsStampUseCase.dispose();
  }

  /**
   * auditPending starts true for a new state and is set false by auditStamps after the first audit
   * pass.
   */
  static class ActiveTicketViewState implements ViewState {
    boolean auditPending = true;
  }

  @Override
  @NonNull
  protected ActiveTicketViewState createViewState() {
    return new ActiveTicketViewState();
  }

  /**
   * The activation result is only logged; nothing is shown on the view.
   */
  private void activateTicket(String ticketUuid) {
    activateTicketUseCase.dispose();
    activateTicketUseCase.executeWithCallbacks(
      (orderStatus) -> Log.i(TAG, "TicketActivation status" + orderStatus),
      (error) -> Log.e(TAG, "TicketActivation error", error),
      ticketUuid);
  }

  public void loadTickets() {
    activeTicketsStampUseCase.dispose();

    activeTicketsStampUseCase.executeWithCallbacks(
      (List<PurchasedTicketStamp> purchasedTicketStamps) -> {
        displayStamps(purchasedTicketStamps);
        // load finished
        whenViewBound(view -> view.setLoading(false));
        // Auditing runs after the stamps are displayed. It is held in disposables rather than
        // viewDisposables.
        disposables.a(
          io.reactivex.a_2.a(() -> auditStamps(purchasedTicketStamps))
            .b(io.reactivex.f.a_2.b())
            .a());
      },
      (Throwable error) -> {
        // Loading is also ended on error, so the loading state does not stay on after a failed
        // fetch.
        CLog.logError(TAG, "Unexpected error on retrieving tickets stamps", error);
        whenViewBound(view -> view.setLoading(false));
      },
      null);
  }

  public void setInitialParams(@Nullable String ticketActivationCode) {
    this.activationCode = ticketActivationCode;
  }

  private void displayStamps(List<PurchasedTicketStamp> pts) {
    // The onboarding shows only while the preference is still false and more than one ticket is
    // present; setting it true keeps it from showing again. For example, 2 tickets with the
    // preference false show the onboarding and then the list, 1 ticket shows only the list, and 0
    // tickets call getBack.
    if (pts.size() > 1 && !prefs.isFirstTimeWhenUserActivatesMoreThanOneTicket().b()) {
      whenViewBound(ActiveTicketView::showOnboarding);
      prefs.isFirstTimeWhenUserActivatesMoreThanOneTicket().b(true);
    }
    if (pts.size() > 0) {
      whenViewBound(view -> view.showTickets(pts));
    } else {
      whenViewBound(ActiveTicketView::getBack);
    }
  }

  private void auditStamps(List<PurchasedTicketStamp> pts) {
    // when data is loaded, audit them
    for (PurchasedTicketStamp pt : pts) {
      // With 3 stamps and auditPending true, three view events are added and then one send is
      // attempted. Once the flag is false, later loads add none.
      if (viewState.auditPending) {
        auditEventManager.addTicketViewEvent(pt.getOrderItemUuid());
      }
    }
    // The send is attempted even for an empty list, as long as the audit is still pending.
    if (viewState.auditPending) {
      auditEventManager.trySendEvents();
    }
    viewState.auditPending = false;
  }
}
