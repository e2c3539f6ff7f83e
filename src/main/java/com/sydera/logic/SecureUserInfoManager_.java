/*
 * Creates the single shared SecureUserInfoManager bound to the application context and sets its
 * prefs and context fields.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.model.preferences.CustomerAccountPrefs_;

import org.a.a.c.c;

public final class SecureUserInfoManager_
    extends SecureUserInfoManager
{

    private static SecureUserInfoManager_ instance;
    private Context rootContext;

    private SecureUserInfoManager_(Context context) {
        rootContext = context;
    }

    /**
     * Builds the instance on the first call only; later calls ignore their context. init runs
     * between c.a(null) and c.a(previous).
     */
    public static SecureUserInfoManager_ getInstance(Context context) {
        if (instance == null) {
            c previous = c.a(null);
            instance = new SecureUserInfoManager_(context.getApplicationContext());
            instance.init();
            c.a(previous);
        }
        return instance;
    }

    private void init() {
        prefs = new CustomerAccountPrefs_(rootContext);
        context = rootContext;
    }


}
