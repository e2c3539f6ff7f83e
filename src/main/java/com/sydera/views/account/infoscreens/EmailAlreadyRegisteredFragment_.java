/*
 * Subclass that wires EmailAlreadyRegisteredFragment at runtime. onCreate reads the "emailAddress"
 * argument and fills the inherited manager fields from the activity. onCreateView uses the
 * parent's view or inflates fragment_email_already_registered, and a(a_2) binds the alert views,
 * the progress bar and three buttons to the parent's handlers. The UI overrides wrap the parent
 * calls: some test the thread first, most defer through b_2.a and skip the call if viewDestroyed
 * is set when they run, and a few make no such check. builder() with withEmailAddress supplies the
 * argument.
 */
package com.sydera.views.account.infoscreens;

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
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class EmailAlreadyRegisteredFragment_ extends EmailAlreadyRegisteredFragment implements a_2, b {
   private View contentView;
   // true while no view exists; queued UI work is skipped then
   private volatile boolean viewDestroyed = true;
   /**
    * One per instance; installed during onCreate and given this fragment in onViewCreated.
    */
   private final c holder = new c();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The value returned by c.a is restored after super.onCreate, which limits this fragment's
      // holder to injection and the parent's onCreate.
      c previousNotifier = c.a(this.holder);
      this.injectServices(savedInstanceState);
      super.onCreate(savedInstanceState);
      c.a(previousNotifier);
   }

   @Override
   public <T extends View> T a(int id) {
      View view;
      if(this.contentView == null) {
         view = null;
      } else {
         view = this.contentView.findViewById(id);
      }

      return (T)view;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The parent's view is used when non-null; otherwise the layout is inflated without
      // attaching, which leaves attaching to the fragment's container.
      this.contentView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.contentView == null) {
         this.contentView = inflater.inflate(R.layout.fragment_email_already_registered, container, false);
      }

      this.viewDestroyed = false;
      return this.contentView;
   }

   @Override
   public void onDestroyView() {
      // Every field bound in a(a_2) is nulled after the parent's teardown, and the flag is raised
      // last so deferred work that checks it skips them.
      super.onDestroyView();
      this.contentView = null;
      this.missingTicketsAlertView = null;
      this.noNetworkAlertView = null;
      this.progressBar = null;
      this.viewDestroyed = true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.holder.a((a_2)this);
   }

   /**
    * Needs an attached activity, since every manager lookup calls getActivity().
    */
   private void injectServices(Bundle savedInstanceState) {
      c.a((b)this);
      // Runs before super.onCreate, so emailAddress is already set when the parent's onCreate
      // runs; without the argument the field keeps its prior value, which is null on a new
      // instance.
      this.loadEmailArgument();
      this.inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
      this.brivivelTagManager = BrivivelTagManager_.getInstance(this.getActivity());
      this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(this.getActivity());
      this.cacheTicketManager = CacheTicketManager_.getInstance(this.getActivity());
      this.appSeeUtils = AppSeeUtils_.getInstance(this.getActivity());
      this.networkManager = NetworkManager_.getInstance(this.getActivity());
      this.errorManager = ErrorManager_.getInstance(this.getActivity());
      this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(this.getActivity());
      this.databaseManager = DatabaseManager_.getInstance(this.getActivity());
      this.notificationAuditManager = NotificationAuditEventManager_.getInstance(this.getActivity());
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   @Override
   public void a(a_2 hasViews) {
      this.missingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.a(R.id.myMissingTicketsAlertView);
      this.noNetworkAlertView = (NoNetworkConnectionAlertView)hasViews.a(R.id.noNetworkConnectionAlertView);
      this.progressBar = (ProgressBar)hasViews.a(R.id.progressBar);
      View logInView = hasViews.a(R.id.logInTextView);
      View forgotPasswordView = hasViews.a(R.id.forgotPasswordButton);
      View cancelView = hasViews.a(R.id.cancelButton);
      if(logInView != null) {
         logInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               EmailAlreadyRegisteredFragment_.this.logInTextView();
            }
         });
      }

      if(forgotPasswordView != null) {
         forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               EmailAlreadyRegisteredFragment_.this.forgotPasswordButton();
            }
         });
      }

      if(cancelView != null) {
         cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               EmailAlreadyRegisteredFragment_.this.cancelButton();
            }
         });
      }

   }

   private void loadEmailArgument() {
      // For builder().withEmailAddress(x).build(), x sits under "emailAddress" and is copied into
      // emailAddress here; a bundle without that key leaves the field untouched.
      Bundle arguments = this.getArguments();
      if(arguments != null && arguments.containsKey("emailAddress")) {
         this.emailAddress = arguments.getString("emailAddress");
      }
   }

   @Override
   public void hideFavouriteProgress() {
      // Deferred with a zero delay through b_2.a; viewDestroyed is read when the Runnable runs, so
      // a hide requested just before teardown is dropped.
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.hideFavouriteProgress();
            }

         }
      }, 0L);
   }

   @Override
   public void hideNetworkAlert() {
      // Unlike most overrides here, the deferred parent call has no viewDestroyed check, so it is
      // made whatever the view's state when it runs; showNetworkAlert and setLoading behave the
      // same way.
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            EmailAlreadyRegisteredFragment_.super.hideNetworkAlert();
         }
      }, 0L);
   }

   @Override
   protected void hideToolbarBasket() {
      // Main-thread callers get the parent call at once, skipped only if the view is gone; other
      // threads hand a Runnable to b_2.a, which repeats the same check when it runs.
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.hideToolbarBasket();
         }
      } else {
         b_2.a("", new Runnable() {
            @Override
            public void run() {
               if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
                  EmailAlreadyRegisteredFragment_.super.hideToolbarBasket();
               }

            }
         }, 0L);
      }
   }

   @Override
   protected void hideToolbarProgress() {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.hideToolbarProgress();
            }

         }
      }, 0L);
   }

   @Override
   protected void showToolbarProgress() {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.showToolbarProgress();
            }

         }
      }, 0L);
   }

   @Override
   public void onPageHidden() {
      // Checked synchronously with no deferral, so the parent's onPageHidden is skipped outright
      // once the view is destroyed.
      if(!this.viewDestroyed) {
         super.onPageHidden();
      }

   }

   @Override
   public void setLoading(final boolean loading) {
      // The loading value is captured as final so that the Runnable can pass it on later.
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            EmailAlreadyRegisteredFragment_.super.setLoading(loading);
         }
      }, 0L);
   }

   @Override
   public void showFavouriteProgress() {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.showFavouriteProgress();
            }

         }
      }, 0L);
   }

   @Override
   protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message) {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.showError(errorGroup, title, message);
            }

         }
      }, 0L);
   }

   @Override
   public void showNetworkAlert(final String message) {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            EmailAlreadyRegisteredFragment_.super.showNetworkAlert(message);
         }
      }, 0L);
   }

   @Override
   protected void showToast(final String message) {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
               EmailAlreadyRegisteredFragment_.super.showToast(message);
            }

         }
      }, 0L);
   }

   @Override
   protected void showToastResource(@StringRes final int messageRes) {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showToastResource(messageRes);
         }
      } else {
         b_2.a("", new Runnable() {
            @Override
            public void run() {
               if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
                  EmailAlreadyRegisteredFragment_.super.showToastResource(messageRes);
               }

            }
         }, 0L);
      }
   }

   @Override
   protected void showToolbarBasket() {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showToolbarBasket();
         }
      } else {
         b_2.a("", new Runnable() {
            @Override
            public void run() {
               if(!EmailAlreadyRegisteredFragment_.this.viewDestroyed) {
                  EmailAlreadyRegisteredFragment_.super.showToolbarBasket();
               }

            }
         }, 0L);
      }
   }

   public static class FragmentBuilder_ extends org.a.a.a.c {
      /**
       * Stores the address under "emailAddress", the key loadEmailArgument reads; calling it again
       * replaces the earlier value, and returning this allows chaining.
       */
      public FragmentBuilder_ withEmailAddress(String emailAddress) {
         this.a.putString("emailAddress", emailAddress);
         return this;
      }

      @Override
      public Object b() {
         return this.build();
      }

      /**
       * Builds the subclass, returned as the base type, with the builder's argument object; b()
       * forwards here.
       */
      public EmailAlreadyRegisteredFragment build() {
         EmailAlreadyRegisteredFragment_ fragment = new EmailAlreadyRegisteredFragment_();
         fragment.setArguments(this.a);
         return fragment;
      }
   }
}
