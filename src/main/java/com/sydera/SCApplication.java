/*
 * Sets up process-wide services at startup and tracks whether the user left the app. onCreate
 * calls a_2.a(...).b() with an AppCannaryContext, optionally starts AppsFlyer, builds a kill
 * signal, initialises the database manager and installs crash and RxJava error handlers. A pair of
 * timers implements background detection: startActivityTransitionTimer sets wasInBackground after
 * 300 ms unless stopActivityTransitionTimer cancels it first, and the stop call clears the flag 75
 * ms later.
 */
package com.sydera;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.b.a.a.a_2;
import com.sydera.logic.DatabaseManager_;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.CompletableSubject;

import java.util.Timer;
import java.util.TimerTask;

public class SCApplication extends MultiDexApplication {
    private Completable killAppSignal;
    private CompletableSubject killSubject;

    public Completable getKillAppSignal() {
        return killAppSignal;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        a_2.a(this, new AppCannaryContext()).b();

        // AppsFlyer starts only when the appsflyer_send_allowed boolean resource is true, the same
        // flag AnalyticsAppsFlyerManager_ reads before sending events.
        if (getResources().getBoolean(R.bool.appsflyer_send_allowed)) {
            AppsFlyerLib.getInstance().init(this.getString(R.string.appsflyer_key), null, getApplicationContext())
                    .a(this.getString(R.string.appsflyer_gcm_number));
        }
        // completing the subject kills the process
        killSubject = CompletableSubject.create();
        killAppSignal = killSubject.b(AndroidSchedulers.mainThread()).b(() -> {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                });

        DatabaseManager_.getInstance_(this).init(this);
        // Any uncaught exception, including those AnalyticsAppsFlyerManager_ forwards from
        // background tasks, is logged, fires the kill signal, then ends the process directly.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("SCApplication", "crash intercepted " + t.getName(), new Exception(e));
            killSubject.onComplete();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });
        // Errors RxJava cannot deliver, such as those arriving after disposal, are only logged
        // here instead of reaching the uncaught handler above.
        RxJavaPlugins.setErrorHandler(e -> Log.e("SCApplication", "cached undelivarable exception after dispose", e));
    }



    public boolean isWasInBackground() {
        return wasInBackground;
    }

    private final long transitionDelayMillis = 300;
    private TimerTask transitionTask;
    private Timer transitionTimer;
    /**
     * Volatile because Timer threads write it while other threads read it through
     * isWasInBackground.
     */
    private volatile boolean wasInBackground;

    public void startActivityTransitionTimer() {
        Log.d("SCapp", "tag send startActivityTransitionTimer");
        // Each call makes a new Timer and overwrites the previous references, so
        // stopActivityTransitionTimer cancels only the latest timer and task.
        transitionTimer = new Timer();
        transitionTask = new TimerTask() {
            @Override
            public void run() {
                wasInBackground = true;
                Log.d("SCapp", "tag send wasInBackground = true " + wasInBackground);
            }
        };

        transitionTimer.schedule(transitionTask, transitionDelayMillis);
    }

    public void stopActivityTransitionTimer() {
        Log.d("SCapp", "tag send stopActivityTransitionTimer");
        if (this.transitionTask != null) {
            this.transitionTask.cancel();
        }

        if (this.transitionTimer != null) {
            this.transitionTimer.cancel();
        }
        resetBackgroundFlagDelayed();
    }

    private void resetBackgroundFlagDelayed() {
        Timer delayedTimer = new Timer();
        TimerTask delayedTimerTask = new TimerTask() {
            @Override
            public void run() {
                wasInBackground = false;
                Log.d("SCapp", "tag send delayed wasInBackground = false ");
                delayedTimer.cancel();
            }
        };
        delayedTimer.schedule(delayedTimerTask, 75);
    }
}
