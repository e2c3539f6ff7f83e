/*
 * Wires the feedback form into the FeedbackFragment parent it extends. onCreate fills the parent's
 * service fields, reads the isSuperTram argument and restores saved answers, all before the
 * parent's onCreate runs. onCreateView supplies the root view, and a(a_2) looks up the form views
 * and connects each button to a parent handler. The volatile viewDestroyed flag is false only
 * between onCreateView and onDestroyView, and most UI wrappers check it so that work arriving
 * after the view is gone is dropped. The five answer enums and their selected flags go through the
 * saved-state Bundle under matching keys.
 */
package com.sydera.views.menu;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.feedbackandlostproperties.FeedbackQuery;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCBlueButtonWithSelector;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.MoreLinesField;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class FeedbackFragment_ extends FeedbackFragment implements a_2, b {
   /**
    * Root of the form; a(int) searches only this view, so every lookup returns null before
    * onCreateView and after onDestroyView.
    */
   private View rootView;
   /**
    * The same instance is passed to c.a at the start of onCreate and is given this fragment in
    * onViewCreated.
    */
   private final c lifecycleHelper = new c();
   /**
    * Starts true, so wrapper calls made before the first onCreateView are skipped. It is volatile
    * so that writes from the lifecycle methods are visible to reads on other threads.
    */
   private volatile boolean viewDestroyed = true;

   /**
    * The value returned by c.a is kept and handed back to c.a afterwards, so initServices and
    * super.onCreate both run between the two calls. initServices goes first so that the parent's
    * onCreate already sees its services, the isSuperTram flag and any restored answers.
    */
   public void onCreate(Bundle savedInstanceState) {
      c contextSavedState = c.a(this.lifecycleHelper);
      this.initServices(savedInstanceState);
      super.onCreate(savedInstanceState);
      c.a(contextSavedState);
   }

   /**
    * Returns null rather than failing when there is no root view, which is why a(a_2) null-checks
    * each button before attaching a listener.
    */
   public <T extends View> T a(int id) {
      return this.rootView == null?null:this.rootView.findViewById(id);
   }

   /**
    * Uses the parent's view when it returns one and otherwise inflates screen_feedback without
    * attaching it, because the fragment framework attaches the returned view. viewDestroyed is
    * cleared only once rootView is set.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.rootView == null) {
         this.rootView = inflater.inflate(com.sydera.R.layout.screen_feedback, container, false);
      }

      this.viewDestroyed = false;
      return this.rootView;
   }

   /**
    * The parent runs first. Then the view fields bound in a(a_2) are cleared so the fragment holds
    * no references into the dead hierarchy. The flag is set last, so any Runnable that checks it
    * from then on skips its parent call.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this.rootView = null;
      this.myMissingTicketsAlertView = null;
      this.noNetworkConnectionAlertView = null;
      this.progressBar = null;
      this.btnVeryClean = null;
      this.btnQuiteClean = null;
      this.btnDirty = null;
      this.btnVeryPolite = null;
      this.btnPolite = null;
      this.btnNotPolite = null;
      this.btnOnTime = null;
      this.btnAFewMinutesLate = null;
      this.btnVeryLate = null;
      this.btnTooExpensive = null;
      this.btnReasonable = null;
      this.btnGoodValue = null;
      this.btnYes = null;
      this.btnNo = null;
      this.btnSubmit = null;
      this.fieldName = null;
      this.fieldEmail = null;
      this.fieldWhichBus = null;
      this.fieldAdditionalComments = null;
      this.progressBar = null;
      this.feedbackWasCleanHeader = null;
      this.feedbackWasOnTheTime = null;
      this.feedbackPleaseMention = null;
      this.privacyPolicyMessage = null;
      this.viewDestroyed = true;
   }

   /**
    * Runs from onCreate, while the fragment is attached, so getActivity() is non-null. Order:
    * c.a(this) first, then the isSuperTram argument, then the services, with restoreState last.
    * opcoCodeSpecialCaseHandler is built with newInstance, while the others come from getInstance.
    */
   private void initServices(Bundle savedInstanceState) {
      c.a((b)this);
      this.isFormValid();
      // "input_method" is the Android system service name that returns an InputMethodManager,
      // which is why the cast holds.
      this.inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
      this.brivivelTagManager = BrivivelTagManager_.getInstance(this.getActivity());
      this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(this.getActivity());
      this.cacheTicketManager = CacheTicketManager_.getInstance(this.getActivity());
      this.appSeeUtils = AppSeeUtils_.getInstance(this.getActivity());
      this.networkManager = NetworkManager_.getInstance(this.getActivity());
      this.errorManager = ErrorManager_.getInstance(this.getActivity());
      this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(this.getActivity());
      this.databaseManager = DatabaseManager_.getInstance(this.getActivity());
      this.notificationAuditEventManager = NotificationAuditEventManager_.getInstance(this.getActivity());
      this.operatorsManagerDB = OperatorsManagerDB_.getInstance(this.getActivity());
      this.secureUserInfoManager = SecureUserInfoManager_.getInstance(this.getActivity());
      this.mobileSecureApiManager = MobileSecureApiManager_.getInstance(this.getActivity());
      this.opcoCodeSpecialCaseHandler = OpcoCodeSpecialCaseHandler_.newInstance(this.getActivity());
      this.restoreState(savedInstanceState);
   }

   /**
    * a(a_2) reads views through the a(int) of the a_2 it is given; for this fragment that search
    * goes through the rootView set in onCreateView.
    */
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.lifecycleHelper.a((a_2)this);
   }

   /**
    * Only returns a fresh FragmentBuilder_; it changes no question text and no fragment state.
    */
   public static FeedbackFragment_.FragmentBuilder_ updateQuestionTexts() {
      return new FeedbackFragment_.FragmentBuilder_();
   }

   /**
    * Each click listener forwards to a parent handler, for example btnAFewMinutesLate to
    * onFewMinutesLateClick and btnSubmit to submitFeedback.
    */
   public void a(a_2 hasViews) {
      this.myMissingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.a(com.sydera.R.id.myMissingTicketsAlertView);
      this.noNetworkConnectionAlertView = (NoNetworkConnectionAlertView)hasViews.a(com.sydera.R.id.noNetworkConnectionAlertView);
      this.progressBar = hasViews.a(com.sydera.R.id.progressBar);
      this.btnVeryClean = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnVeryClean);
      this.btnQuiteClean = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnQuiteClean);
      this.btnDirty = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnDirty);
      this.btnVeryPolite = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnVeryPolite);
      this.btnPolite = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnPolite);
      this.btnNotPolite = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnNotPolite);
      this.btnOnTime = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnOnTime);
      this.btnAFewMinutesLate = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnAFewMinutesLate);
      this.btnVeryLate = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnVeryLate);
      this.btnTooExpensive = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnTooExpensive);
      this.btnReasonable = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnReasonable);
      this.btnGoodValue = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnGoodValue);
      this.btnYes = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnYes);
      this.btnNo = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnNo);
      this.btnSubmit = (SCBlueButtonWithSelector)hasViews.a(com.sydera.R.id.btnSubmit);
      this.fieldName = (FormEditField)hasViews.a(com.sydera.R.id.fieldName);
      this.fieldEmail = (FormEditField)hasViews.a(com.sydera.R.id.fieldEmail);
      this.fieldWhichBus = (MoreLinesField)hasViews.a(com.sydera.R.id.fieldWhichBus);
      this.fieldAdditionalComments = (MoreLinesField)hasViews.a(com.sydera.R.id.fieldAdditionalComments);
      this.feedbackWasCleanHeader = (SCTextView)hasViews.a(com.sydera.R.id.feedbackWasCleanHeader);
      this.feedbackWasOnTheTime = (SCTextView)hasViews.a(com.sydera.R.id.feedbackWasOnTheTime);
      this.feedbackPleaseMention = (SCTextView)hasViews.a(com.sydera.R.id.feedbackPleaseMention);
      this.privacyPolicyMessage = (SCTextViewWithCustomLinkStyle)hasViews.a(com.sydera.R.id.privacyPolicyMessage);
      // Each button is checked separately, so a layout that lacks one button still gets listeners
      // on the others.
      if(this.btnVeryClean != null) {
         this.btnVeryClean.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onVeryCleanClick();
            }
         });
      }

      if(this.btnQuiteClean != null) {
         this.btnQuiteClean.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onQuiteCleanClick();
            }
         });
      }

      if(this.btnDirty != null) {
         this.btnDirty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onDirtyClick();
            }
         });
      }

      if(this.btnVeryPolite != null) {
         this.btnVeryPolite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onVeryPoliteClick();
            }
         });
      }

      if(this.btnPolite != null) {
         this.btnPolite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onPoliteClick();
            }
         });
      }

      if(this.btnNotPolite != null) {
         this.btnNotPolite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onNotPoliteClick();
            }
         });
      }

      if(this.btnOnTime != null) {
         this.btnOnTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onOnTimeClick();
            }
         });
      }

      if(this.btnAFewMinutesLate != null) {
         this.btnAFewMinutesLate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onFewMinutesLateClick();
            }
         });
      }

      if(this.btnVeryLate != null) {
         this.btnVeryLate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onVeryLateClick();
            }
         });
      }

      if(this.btnGoodValue != null) {
         this.btnGoodValue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onGoodValueClick();
            }
         });
      }

      if(this.btnReasonable != null) {
         this.btnReasonable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onReasonableClick();
            }
         });
      }

      if(this.btnTooExpensive != null) {
         this.btnTooExpensive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onTooExpensiveClick();
            }
         });
      }

      if(this.btnYes != null) {
         this.btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onYesClick();
            }
         });
      }

      if(this.btnNo != null) {
         this.btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.onNoClick();
            }
         });
      }

      if(this.btnSubmit != null) {
         this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               FeedbackFragment_.this.submitFeedback();
            }
         });
      }

      // Runs only after every field and listener above is set, so it sees the bound views.
      this.toggleOptionsInit();
   }

   /**
    * Reads the argument written by FragmentBuilder_.setSuperTram. With no arguments or no key,
    * isSuperTram keeps its current value instead of being forced to false.
    */
   private void isFormValid() {
      Bundle args = this.getArguments();
      if(args != null && args.containsKey("isSuperTram")) {
         this.isSuperTram = args.getBoolean("isSuperTram");
      }

   }

   /**
    * The enums are stored as Serializable and are null when nothing was chosen. The keys must
    * match restoreState exactly, or the answer is lost when the fragment is recreated.
    */
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putSerializable("cleanBusEnum", this.cleanBusEnum);
      outState.putSerializable("driverPoliteEnum", this.driverPoliteEnum);
      outState.putSerializable("busOnTimeEnum", this.busOnTimeEnum);
      outState.putSerializable("faresGoodValueEnum", this.faresGoodValueEnum);
      outState.putSerializable("willSeeAgainEnum", this.willSeeAgainEnum);
      outState.putBoolean("isCleanBusSelected", this.isCleanBusSelected);
      outState.putBoolean("isDriverPoliteSelected", this.isDriverPoliteSelected);
      outState.putBoolean("isBusOnTimeSelected", this.isBusOnTimeSelected);
      outState.putBoolean("isFaresGoodValueSelected", this.isFaresGoodValueSelected);
      outState.putBoolean("isWillSeeAgainSelected", this.isWillSeeAgainSelected);
   }

   /**
    * Does nothing when the Bundle is null, as on a first launch. A missing key yields null from
    * getSerializable and false from getBoolean. Example: after a rotation with cleanBusEnum set
    * and isCleanBusSelected true, both values come back exactly as saved.
    */
   private void restoreState(Bundle savedInstanceState) {
      if(savedInstanceState != null) {
         this.cleanBusEnum = (FeedbackQuery.CleanBusEnum)savedInstanceState.getSerializable("cleanBusEnum");
         this.driverPoliteEnum = (FeedbackQuery.DriverPoliteEnum)savedInstanceState.getSerializable("driverPoliteEnum");
         this.busOnTimeEnum = (FeedbackQuery.BusOnTimeEnum)savedInstanceState.getSerializable("busOnTimeEnum");
         this.faresGoodValueEnum = (FeedbackQuery.FaresGoodValueEnum)savedInstanceState.getSerializable("faresGoodValueEnum");
         this.willSeeAgainEnum = (FeedbackQuery.WillSeeAgainEnum)savedInstanceState.getSerializable("willSeeAgainEnum");
         this.isCleanBusSelected = savedInstanceState.getBoolean("isCleanBusSelected");
         this.isDriverPoliteSelected = savedInstanceState.getBoolean("isDriverPoliteSelected");
         this.isBusOnTimeSelected = savedInstanceState.getBoolean("isBusOnTimeSelected");
         this.isFaresGoodValueSelected = savedInstanceState.getBoolean("isFaresGoodValueSelected");
         this.isWillSeeAgainSelected = savedInstanceState.getBoolean("isWillSeeAgainSelected");
      }

   }

   /**
    * The message is handed to b_2.a inside a Runnable with 0L. The Runnable rechecks viewDestroyed
    * when it runs, so a toast asked for while the view existed is still dropped if the view is
    * destroyed first.
    */
   protected void showToast(final String message) {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.showToast(message);
            }

         }
      }, 0L);
   }

   /**
    * On the main thread the parent call happens at once, gated by viewDestroyed. From any other
    * thread it goes through b_2.a, with the same check repeated inside the Runnable.
    */
   protected void showToastResource(@StringRes final int resId) {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showToastResource(resId);
         }
      } else {
         b_2.a("", new Runnable() {
            public void run() {
               if(!FeedbackFragment_.this.viewDestroyed) {
                  FeedbackFragment_.super.showToastResource(resId);
               }

            }
         }, 0L);
      }
   }

   /**
    * The arguments are final so the Runnable can capture them, and the error is shown only if the
    * view still exists when the Runnable runs.
    */
   protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorDescription) {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.showError(errorGroup, errorCode, errorDescription);
            }

         }
      }, 0L);
   }

   /**
    * Calls the parent directly on the calling thread, with no b_2.a hand-off, and only while the
    * view exists.
    */
   public void refreshViews() {
      if(!this.viewDestroyed) {
         super.refreshViews();
      }

   }

   /**
    * Same pattern as showToast: the parent's call goes through b_2.a and is skipped once the view
    * is gone.
    */
   public void showProgress() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.showProgress();
            }

         }
      }, 0L);
   }

   /**
    * A hide that arrives after onDestroyView is skipped; by then progressBar has already been
    * cleared there.
    */
   public void hideProgress() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.hideProgress();
            }

         }
      }, 0L);
   }

   protected void showNoNetworkView() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.showNoNetworkView();
            }

         }
      }, 0L);
   }

   protected void hideNoNetworkView() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.hideNoNetworkView();
            }

         }
      }, 0L);
   }

   /**
    * Splits on the main thread in the same way as showToastResource. Both paths skip the parent
    * call once the view is destroyed.
    */
   protected void showKeyboard() {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showKeyboard();
         }
      } else {
         b_2.a("", new Runnable() {
            public void run() {
               if(!FeedbackFragment_.this.viewDestroyed) {
                  FeedbackFragment_.super.showKeyboard();
               }

            }
         }, 0L);
      }
   }

   protected void hideKeyboard() {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.hideKeyboard();
         }
      } else {
         b_2.a("", new Runnable() {
            public void run() {
               if(!FeedbackFragment_.this.viewDestroyed) {
                  FeedbackFragment_.super.hideKeyboard();
               }

            }
         }, 0L);
      }
   }

   /**
    * Passes 500L where every other wrapper here passes 0L. viewDestroyed is checked when the
    * Runnable runs, not when runDelayed is called.
    */
   void runDelayed() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.runDelayed();
            }

         }
      }, 500L);
   }

   /**
    * If the view is destroyed before the Runnable runs, the parent's finishAfterSend is skipped
    * entirely.
    */
   void finishAfterSend() {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.finishAfterSend();
            }

         }
      }, 0L);
   }

   protected void setLoading(final boolean loading) {
      b_2.a("", new Runnable() {
         public void run() {
            if(!FeedbackFragment_.this.viewDestroyed) {
               FeedbackFragment_.super.setLoading(loading);
            }

         }
      }, 0L);
   }

   /**
    * Unlike the wrappers above, this method and the two after it call the parent without checking
    * viewDestroyed, so the parent call runs even after the view is destroyed.
    */
   public void showNetworkAlert(final String errorMessage) {
      b_2.a("", new Runnable() {
         public void run() {
            FeedbackFragment_.super.showNetworkAlert(errorMessage);
         }
      }, 0L);
   }

   public void hideNetworkAlert() {
      b_2.a("", new Runnable() {
         public void run() {
            FeedbackFragment_.super.hideNetworkAlert();
         }
      }, 0L);
   }

   public void toggleLoading(final boolean isLoading) {
      b_2.a("", new Runnable() {
         public void run() {
            FeedbackFragment_.super.toggleLoading(isLoading);
         }
      }, 0L);
   }

   /**
    * Wraps the parent's sendFeedback in an org.a.a.a_2.a_3 passed to org.a.a.a_2.a rather than
    * calling it directly. Any Throwable it raises is caught and given to the thread's default
    * uncaught-exception handler instead of propagating out of a().
    */
   void sendFeedback() {
      org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
         public void a() {
            try {
               FeedbackFragment_.super.sendFeedback();
            } catch (Throwable e) {
               Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }

         }
      });
   }

   /**
    * Collects arguments in the inherited Bundle field a. Example:
    * updateQuestionTexts().setSuperTram(true).build() yields a fragment whose onCreate sets
    * isSuperTram to true.
    */
   public static class FragmentBuilder_ extends org.a.a.a.c {
      /**
       * Returns the same fragment as build(), typed as Object.
       */
      public Object b() {
         return this.build();
      }

      /**
       * Each call creates a new fragment and gives it the builder's Bundle a as its arguments.
       */
      public FeedbackFragment build() {
         FeedbackFragment_ fragment_ = new FeedbackFragment_();
         fragment_.setArguments(this.a);
         return fragment_;
      }

      public FeedbackFragment_.FragmentBuilder_ setSuperTram(boolean isSuperTram) {
         this.a.putBoolean("isSuperTram", isSuperTram);
         return this;
      }
   }
}
