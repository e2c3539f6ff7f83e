/*
 * Sends screen views, custom events, sensitive-view marks and session state to the Appsee SDK,
 * each gated by sendAllowed. Screen keys are translated by screenNameMatcher, and event parameters
 * are merged by eventBuilder, before anything is sent. startAppSee registers the session listener
 * and starts recording. Pause and resume requests are pushed through stateSubject and applied from
 * the callback that observeState sets up.
 */
package com.sydera.utils.appsee;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.appsee.Appsee;
import com.appsee.AppseeListener;
import com.appsee.AppseeScreenDetectedInfo;
import com.appsee.AppseeSessionEndedInfo;
import com.appsee.AppseeSessionEndingInfo;
import com.appsee.AppseeSessionStartedInfo;
import com.appsee.AppseeSessionStartingInfo;
import com.crashlytics.android.Crashlytics;
import com.sydera.R;

import io.reactivex.subjects.a_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AppSeeUtils {
    public static final String tag = AppSeeUtils.class.getSimpleName();

    Context context;

    AppSeeScreenNameMatcher screenNameMatcher;

    AppSeeEventBuilder eventBuilder;

    private a_2<Boolean> stateSubject = a_2.l();
    /**
     * Read from the appsee_send_allowed resource at init. When false, no Appsee call is made,
     * though logScreen and logEvent still resolve and validate their keys.
     */
    boolean sendAllowed;

    @interface AppSeeState {}

    static class AppseeState {
        public static final int START = 0;
        public static final int RESUME = 1;
        public static final int PAUSE = 2;
        public static final int STOP = 3;
    }

    /**
     * Registers the callback on stateSubject: true applies RESUME and false applies PAUSE.
     */
    void observeState() {
        stateSubject.b(60, TimeUnit.MILLISECONDS).c().b(io.reactivex.f.a_2.a()).a(io.reactivex.a.b.a_2.a()).d(isResumed -> {
            if (isResumed) {
                applyState(AppseeState.RESUME);
            } else {
                applyState(AppseeState.PAUSE);
            }
        });
    }

    /**
     * Resolves the key before the enabled check, so an unknown key throws even when sending is
     * off. The raw key, not the mapped name, is what gets logged.
     */
    public void logScreen(@AppSeeScreenNameMatcher.AppScreensName String screenName) {
        String tmpScreenName = screenNameMatcher.getScreenName(screenName);
        if (isEnabled()) {
            Log.v("AppSee", "Log screen name: " + screenName);
            Appsee.startScreen(tmpScreenName);
        }
    }

    /**
     * Params are built before the enabled check, so an unknown event id with non-null params
     * throws regardless of sendAllowed.
     */
    public void logEvent(@AppSeeEvent String event, AppSeeEventBuilder.Event params) {
        HashMap<String, Object> eventParams = eventBuilder.buildParams(event, params);
        Log.i(tag, "sending appSee event: " + event + " " + eventParams);
        if (isEnabled()) {
            Log.v("AppSee", "Log event : " + event);
            Appsee.addEvent(event, eventParams);
        }
    }

    private void applyState(@AppSeeState int newState) {
        if (isEnabled()) {
            switch (newState) {
                case AppseeState.START:
                    // Each START adds another listener, so repeated startAppSee calls stack
                    // listeners.
                    Appsee.addAppseeListener(new SCAppSeeListener());
                    Appsee.setDebugToLogcat(context.getResources().getBoolean(R.bool.intercept_calls));
                    Appsee.start(context.getString(R.string.appsee_api_key));
                    break;
                case AppseeState.PAUSE:
                    Appsee.pause();
                    break;
                case AppseeState.RESUME:
                    Appsee.resume();
                    break;
                case AppseeState.STOP:
                    Appsee.stop();
                    break;
            }
        }
    }

    public boolean isEnabled(){
        return sendAllowed;
    }

    /**
     * A null array and null entries are skipped; nothing is marked when sending is off.
     */
    public void markSensitive(View... views){
        if(isEnabled() && views != null){
            for (View view : views) {
                if(view != null) {
                    Log.i(tag, "APPSEE markView as sesitive: " + view);
                    Appsee.markViewAsSensitive(view);
                }
            }
        }
    }

    public void startAppSee(){
        applyState(AppseeState.START);
    }

    /**
     * Makes no Appsee call itself; the value travels through stateSubject to the observeState
     * callback, which applies RESUME.
     */
    public void resumeSession() {
        stateSubject.onNext(true);
    }

    public void pauseSession() {
        stateSubject.onNext(false);
    }

    private static class SCAppSeeListener implements AppseeListener {
        @Override
        public void onAppseeSessionStarting(AppseeSessionStartingInfo info) {
        }

        /**
         * Ties the Crashlytics report to the Appsee session by storing a dashboard address, built
         * from the generated third-party id, under the AppseeSessionUrl key.
         */
        @Override
        public void onAppseeSessionStarted(AppseeSessionStartedInfo info) {
            String sessionId = Appsee.generate3rdPartyId("Crashlytics", false);
            Crashlytics.getInstance().core.setString("AppseeSessionUrl", "https://dashboard.appsee.com/3rdparty/crashlytics/" + sessionId);
        }

        @Override
        public void onAppseeScreenDetected(AppseeScreenDetectedInfo info) {
            info.setScreenName(null);
        }

        @Override
        public void onAppseeSessionEnding(AppseeSessionEndingInfo info) {
        }

        @Override
        public void onAppseeSessionEnded(AppseeSessionEndedInfo info) {
        }
    }
}
