/*
 * Subclass of HeadsUpNotificationService. newIntentBuilder returns an IntentBuilder_ created with
 * the context and this class. dismiss is overridden to wrap the inherited dismiss, which calls
 * stopSelf, in a Runnable passed to b_2.a together with the value 5000.
 */
package com.sydera.views.notification;

import android.content.Context;

import org.a.a.a.f;
import org.a.a.b_2;

public final class HeadsUpNotificationService_ extends HeadsUpNotificationService {

    public static IntentBuilder_ newIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    void dismiss() {
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                HeadsUpNotificationService_.super.dismiss();
            }
        }, 5000);
    }

    public static class IntentBuilder_ extends f<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, HeadsUpNotificationService_.class);
        }

    }

}
