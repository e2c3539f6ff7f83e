/*
 * Lazily creates one process-wide FavouritesManager, wires its dependencies from the application
 * context, and moves loadFavourites onto the androidannotations background executor, so callers of
 * loadFavourites return at once and the listener is called later on a worker thread.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.cache.DataCache_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavouritesManager_
    extends FavouritesManager
{

    private static FavouritesManager_ instance_;
    private Context context_;

    private FavouritesManager_(Context context) {
        context_ = context;
    }

    /**
     * Builds the instance on first use and returns the same one after that; the check is not
     * synchronized. The application context is kept so that no activity is held by the singleton.
     */
    public static FavouritesManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FavouritesManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fills every dependency the base class relies on, so it must finish before the instance is
     * returned.
     */
    private void init() {
        serviceFactory = SCServiceFactory_.getInstance_(context_);
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(context_);
        customerAccountManager = CustomerAccountManager_.getInstance_(context_);
        networkManager = NetworkManager_.getInstance_(context_);
        dataCache = DataCache_.getInstance(context_);
        context = context_;
    }

    @Override
    public void loadFavourites(FavouritesManager.OnFavouriteListReceivedListener onFavouriteListReceivedListener) {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    FavouritesManager_.super.loadFavourites(onFavouriteListReceivedListener);
                } catch (Throwable throwable) {
                    // Hands any throwable to the default uncaught handler so that a failure on the
                    // worker is not silently lost.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        };
        BackgroundExecutor.execute(task);
    }
}
