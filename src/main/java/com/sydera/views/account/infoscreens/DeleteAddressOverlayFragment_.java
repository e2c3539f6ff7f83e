/*
 * Subclass that does the runtime wiring for DeleteAddressOverlayFragment. onCreate fills the
 * inherited manager fields from the host activity, and onCreateView uses the parent's view or
 * inflates fragment_delete_address. a(a_2) looks up the alert view and hooks the confirm and
 * cancel taps to the parent's handlers. contentView and viewDestroyed follow the view's lifetime,
 * and the error and toast overrides read viewDestroyed when their work runs. builder() is the way
 * to get instances.
 */
package com.sydera.views.account.infoscreens;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class DeleteAddressOverlayFragment_ extends DeleteAddressOverlayFragment implements a_2, b {
   private View contentView;
   // true while no view exists; queued UI work is skipped then
   private volatile boolean viewDestroyed = true;
   private final c holder = new c();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The value c.a returns is kept and put back after super.onCreate, so this fragment's holder
      // is installed only for injection and the parent's onCreate; injection runs first so the
      // parent sees filled fields.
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
      // A non-null view from the parent wins; only otherwise is the layout inflated, with
      // attachToRoot false because the fragment's container attaches it.
      this.contentView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.contentView == null) {
         this.contentView = inflater.inflate(R.layout.fragment_delete_address, container, false);
      }

      this.viewDestroyed = false;
      return this.contentView;
   }

   @Override
   public void onDestroyView() {
      // Views of the old layout are dropped after the parent's teardown, and the flag is raised
      // last.
      super.onDestroyView();
      this.contentView = null;
      this.missingTicketsAlertView = null;
      this.viewDestroyed = true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.holder.a((a_2)this);
   }

   /**
    * Needs an attached activity, since every lookup goes through getActivity(); onCreate calls it
    * before the parent's onCreate.
    */
   private void injectServices(Bundle savedInstanceState) {
      c.a((b)this);
      this.inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
      this.brivivelTagManager = BrivivelTagManager_.getInstance(this.getActivity());
      this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(this.getActivity());
      this.cacheTicketManager = CacheTicketManager_.getInstance(this.getActivity());
      this.appSeeUtils = AppSeeUtils_.getInstance(this.getActivity());
      this.networkManager = NetworkManager_.getInstance(this.getActivity());
      this.errorManager = ErrorManager_.getInstance(this.getActivity());
      this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(this.getActivity());
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   @Override
   public void a(a_2 hasViews) {
      // Each lookup goes through hasViews.a and may return null; a missing confirm or cancel view
      // is skipped, so that tap goes unhandled instead of failing.
      this.missingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.a(R.id.myMissingTicketsAlertView);
      View confirmView = hasViews.a(R.id.confirmTextView);
      View cancelView = hasViews.a(R.id.cancelTextView);
      if(confirmView != null) {
         confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               DeleteAddressOverlayFragment_.this.confirmTextView();
            }
         });
      }

      if(cancelView != null) {
         cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               DeleteAddressOverlayFragment_.this.cancelTextView();
            }
         });
      }

   }

   @Override
   protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String title, final String message) {
      // viewDestroyed is read inside the Runnable when it executes, not at the call, so an error
      // raised after the view is gone is dropped.
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!DeleteAddressOverlayFragment_.this.viewDestroyed) {
               DeleteAddressOverlayFragment_.super.showError(errorGroup, title, message);
            }

         }
      }, 0L);
   }

   @Override
   protected void showToast(final String message) {
      b_2.a("", new Runnable() {
         @Override
         public void run() {
            if(!DeleteAddressOverlayFragment_.this.viewDestroyed) {
               DeleteAddressOverlayFragment_.super.showToast(message);
            }

         }
      }, 0L);
   }

   @Override
   protected void showToastResource(@StringRes final int messageRes) {
      // On the main thread the call runs at once, still skipped without a view; other threads hand
      // it to b_2.a with a zero delay, and the same check runs later.
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showToastResource(messageRes);
         }
      } else {
         b_2.a("", new Runnable() {
            @Override
            public void run() {
               if(!DeleteAddressOverlayFragment_.this.viewDestroyed) {
                  DeleteAddressOverlayFragment_.super.showToastResource(messageRes);
               }

            }
         }, 0L);
      }
   }

   public static class FragmentBuilder_ extends org.a.a.a.c {
      @Override
      public Object b() {
         return this.build();
      }

      /**
       * Declared as the base type but always builds this subclass, since only the subclass wires
       * the taps; the arguments come from the builder's a field.
       */
      public DeleteAddressOverlayFragment build() {
         DeleteAddressOverlayFragment_ fragment = new DeleteAddressOverlayFragment_();
         fragment.setArguments(this.a);
         return fragment;
      }
   }
}
