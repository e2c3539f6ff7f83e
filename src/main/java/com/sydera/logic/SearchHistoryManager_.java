/*
 * Keeps one SearchHistoryManager_ built on the application context and copies that context into
 * the parent's context field. The inherited history methods use that field as their file store, so
 * they depend on injectDependencies having run.
 */
package com.sydera.logic;

import android.content.Context;

import org.a.a.c.c;

public final class SearchHistoryManager_
    extends SearchHistoryManager
{

    private static SearchHistoryManager_ instance_;
    private Context context11;

    private SearchHistoryManager_(Context context) {
        context11 = context;
    }

    public static SearchHistoryManager_ getInstance(Context context) {
        if (instance_ == null) {
            org.a.a.c.c contextAwareHolder = org.a.a.c.c.a(null);
            instance_ = new SearchHistoryManager_(context.getApplicationContext());
            instance_.injectDependencies();
            org.a.a.c.c.a(contextAwareHolder);
        }
        return instance_;
    }

    private void injectDependencies() {
        context = context11;
    }
}
