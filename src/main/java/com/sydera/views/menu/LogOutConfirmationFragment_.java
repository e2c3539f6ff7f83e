/*
 * Wires LogOutConfirmationFragment to its view and its services. onCreate fills the parent's
 * service fields, including loginManager and authenticationManager, before the parent's onCreate
 * runs. onCreateView supplies the root view, and a(a_2) connects btnCancel to cancelLogout and
 * btnLogout to confirmLogout. The volatile viewDestroyed flag is false only while a view exists,
 * and the toast and error wrappers use it to skip work that arrives after onDestroyView.
 */
package com.sydera.views.menu;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.AuthenticationManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.LoginManager_;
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

public final class LogOutConfirmationFragment_ extends LogOutConfirmationFragment implements a_2, b {
   private View rootView;
   private final c lifecycleHelper = new c();
   /**
    * Starts true, so wrapper calls made before onCreateView are skipped. It is volatile so that
    * writes from the lifecycle methods are visible to reads on other threads.
    */
   private volatile boolean viewDestroyed = true;

   /**
    * initServices runs between the two c.a calls and before super.onCreate, so the parent's
    * onCreate already sees loginManager, authenticationManager and the other services.
    */
   public void onCreate(Bundle savedInstanceState) {
      c contextSavedState = c.a(this.lifecycleHelper);
      this.initServices(savedInstanceState);
      super.onCreate(savedInstanceState);
      c.a(contextSavedState);
   }

   /**
    * Returns null when rootView is unset, so views looked up before onCreateView or after
    * onDestroyView come back null.
    */
   public <T extends View> T a(int id) {
      return this.rootView == null?null:this.rootView.findViewById(id);
   }

   /**
    * Uses the parent's view if one is returned and otherwise inflates screen_logout_confirmation
    * without attaching it. The flag is cleared only once rootView is set.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.screen_logout_confirmation, container, false);
      }

      this.viewDestroyed = false;
      return this.rootView;
   }

   /**
    * Only myMissingTicketsAlertView is kept as a field, because the two buttons are locals in
    * a(a_2), so nothing else needs clearing.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this.rootView = null;
      this.myMissingTicketsAlertView = null;
      this.viewDestroyed = true;
   }

   /**
    * Runs from onCreate while the fragment is attached, so getActivity() is non-null. Unlike
    * FeedbackFragment_, it reads no arguments and no saved state.
    */
   private void initServices(Bundle savedInstanceState) {
      c.a((b)this);
      this.inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
      this.brivivelTagManager = BrivivelTagManager_.getInstance(this.getActivity());
      this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(this.getActivity());
      this.cacheTicketManager = CacheTicketManager_.getInstance(this.getActivity());
      this.appSeeUtils = AppSeeUtils_.getInstance(this.getActivity());
      this.networkManager = NetworkManager_.getInstance(this.getActivity());
      this.errorManager = ErrorManager_.getInstance(this.getActivity());
      this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(this.getActivity());
      this.loginManager = LoginManager_.getInstance(this.getActivity());
      this.authenticationManager = AuthenticationManager_.getInstance(this.getActivity());
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.lifecycleHelper.a((a_2)this);
   }

   public static LogOutConfirmationFragment_.FragmentBuilder_ builder() {
      return new LogOutConfirmationFragment_.FragmentBuilder_();
   }

   /**
    * The buttons are looked up as plain Views and kept only as locals, since only their listeners
    * are needed. A button missing from the layout gets no listener.
    */
   public void a(a_2 hasViews) {
      this.myMissingTicketsAlertView = (MyMissingTicketsAlertView)hasViews.a(R.id.myMissingTicketsAlertView);
      View btnCancel = hasViews.a(R.id.btnCancel);
      View btnLogout = hasViews.a(R.id.btnLogout);
      if(btnCancel != null) {
         btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               LogOutConfirmationFragment_.this.cancelLogout();
            }
         });
      }

      if(btnLogout != null) {
         btnLogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               LogOutConfirmationFragment_.this.confirmLogout();
            }
         });
      }

   }

   protected void showToast(final String message) {
      b_2.a("", new Runnable() {
         public void run() {
            if(!LogOutConfirmationFragment_.this.viewDestroyed) {
               LogOutConfirmationFragment_.super.showToast(message);
            }

         }
      }, 0L);
   }

   /**
    * On the main thread the parent call happens at once; from any other thread it is handed to
    * b_2.a. Both paths skip it once the view is destroyed.
    */
   protected void showToastResource(@StringRes final int resId) {
      if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
         if(!this.viewDestroyed) {
            super.showToastResource(resId);
         }
      } else {
         b_2.a("", new Runnable() {
            public void run() {
               if(!LogOutConfirmationFragment_.this.viewDestroyed) {
                  LogOutConfirmationFragment_.super.showToastResource(resId);
               }

            }
         }, 0L);
      }
   }

   protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorDescription) {
      b_2.a("", new Runnable() {
         public void run() {
            if(!LogOutConfirmationFragment_.this.viewDestroyed) {
               LogOutConfirmationFragment_.super.showError(errorGroup, errorCode, errorDescription);
            }

         }
      }, 0L);
   }

   /**
    * build() gives each new fragment the builder's Bundle a as its arguments, and b() returns the
    * same result typed as Object.
    */
   public static class FragmentBuilder_ extends org.a.a.a.c {
      public Object b() {
         return this.build();
      }

      public LogOutConfirmationFragment build() {
         LogOutConfirmationFragment_ fragment_ = new LogOutConfirmationFragment_();
         fragment_.setArguments(this.a);
         return fragment_;
      }
   }
}
