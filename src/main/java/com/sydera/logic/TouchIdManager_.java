/*
 * Builds a new, fully wired TouchIdManager on every getInstance_ call, using the given context as
 * is. Dependencies are set in the constructor, so the object is ready to use when returned.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.model.preferences.CustomerAccountPrefs_;

public final class TouchIdManager_
        extends TouchIdManager
{
    private Context rootContext;

    private TouchIdManager_(Context context) {
        rootContext = context;
        injectDependencies();
    }

    public static TouchIdManager_ getInstance_(Context context) {
        return new TouchIdManager_(context);
    }

    private void injectDependencies() {
        customerAccountPrefs = new CustomerAccountPrefs_(rootContext);
        notificationAuditEventManager = NotificationAuditEventManager_.getInstance(rootContext);
        // context must be assigned before initFingerprintManager, which reads it.
        context = rootContext;
        initFingerprintManager();
    }

}
