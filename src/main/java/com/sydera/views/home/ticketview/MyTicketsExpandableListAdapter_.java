/*
 * Subclass whose private constructor is reached through createInstance. init fills databaseManager
 * from DatabaseManager_ and copies the context into the field that the parent uses for strings and
 * for building views, so both are set before the adapter is used.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;

public final class MyTicketsExpandableListAdapter_
    extends MyTicketsExpandableListAdapter
{

    private Context rootContext;

    private MyTicketsExpandableListAdapter_(Context context) {
        this.rootContext = context;
        init();
    }

    public static MyTicketsExpandableListAdapter_ createInstance(Context context) {
        return new MyTicketsExpandableListAdapter_(context);
    }

    private void init() {
        databaseManager = DatabaseManager_.getInstance(rootContext);
        context = rootContext;
    }

}
