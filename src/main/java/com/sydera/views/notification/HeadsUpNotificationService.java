package com.sydera.views.notification;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A service to display a View, when there isn't a system to display heads up notifications
 */

public class HeadsUpNotificationService extends Service {
    private WindowManager windowManager;
    private HeadsUpNotificationView notificationView;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getExtras throws when the intent has no extras; a null intent, which can come back after
        // a restart, carries no notification, so the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String title = intent.getExtras().getString(NotificationHelper.EXTRA_TITLE);
        String text = intent.getExtras().getString(NotificationHelper.EXTRA_TEXT);
        Intent pendingIntent = intent.getExtras().getParcelable(NotificationHelper.EXTRA_INTENT);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // remove a view still shown from an earlier start so it is not left on screen
        if (notificationView != null) {
            windowManager.removeView(notificationView);
        }
        notificationView = HeadsUpNotificationView_.create(getBaseContext());
        notificationView.setData(title, text);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        // The view is placed 10 pixels below the top of the screen.
        params.y = 10;

        notificationView.setOnClickListener(view -> {
            // A tap stops the service, whose onDestroy then removes the view.
            stopSelf();
            if (pendingIntent != null) {
                // NEW_TASK is needed because the activity is started from a non-activity context.
                pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(pendingIntent);
            }
        });

        windowManager.addView(notificationView, params);

        // The subclass delays this stop, so the view stays on screen for a while before onDestroy
        // removes it.
        dismiss();
        return super.onStartCommand(intent, flags, startId);
    }

    void dismiss() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationView != null) {
            windowManager.removeView(notificationView);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
