/*
 * Receives system broadcasts and picks a job by action. Boot, quick-boot and unlock actions call
 * scheduleActivationJob, which leads to refreshTicketsAfterBoot. Shutdown, time-set and
 * date-change actions call scheduleStatusCheck, which recomputes ticket status. Any other action,
 * including a null one, is ignored.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public final class TicketActivationKeeper_ extends TicketActivationKeeper {

    /**
     * Unlocking the screen also resets the clock baselines, not only a real boot.
     */
    public static final List<String> bootActions = Arrays.asList("android.intent.action.BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON",
            "android.intent.action.USER_PRESENT");

    /**
     * TIME_SET is the action behind Intent.ACTION_TIME_CHANGED, so scheduleStatusCheck also logs
     * the new time for it.
     */
    public static final List<String> shutdownAndTimeActions = Arrays.asList("android.intent.action.ACTION_SHUTDOWN",
            "android.intent.action.QUICKBOOT_POWEROFF",
            "android.intent.action.TIME_SET",
            "android.intent.action.DATE_CHANGED");

    @Override
    public void onReceive(final Context context, final Intent intent) {
        onBeforeReceive(context);
        super.onReceive(context, intent);
        String action = intent.getAction();
        // The two lists share no action, so at most one branch runs for each broadcast.
        if (bootActions.contains(action)) {
            scheduleActivationJob(context);
            return;
        }

        if (shutdownAndTimeActions.contains(action)) {
            scheduleStatusCheck(context, intent);
            return;
        }
    }

    private void onBeforeReceive(Context context) {
    }

}
