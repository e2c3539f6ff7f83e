/*
 * Builds an AlertDialog that lists actions by name and runs the tapped one. Actions are kept in
 * the order added, and each build creates a fresh adapter and dialog from them.
 */
package com.sydera.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SCAlertDialogBuilder {

    private Context context;
    private ArrayList<SCAlertAction> actions = new ArrayList<>();
    private int titleResId;

    public SCAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public static abstract class SCAlertAction {
        String name;

        public SCAlertAction(String name) {
            this.name = name;
        }

        public abstract void execute();

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // ArrayAdapter with simple_list_item_1 shows each row by calling toString, so this is
            // the visible label.
            return name;
        }
    }

    public SCAlertDialogBuilder addAction(SCAlertAction action) {
        actions.add(action);

        return this;
    }

    public AlertDialog build() {
        final ArrayAdapter<SCAlertAction> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1);

        if (actions != null) {
            for (SCAlertAction action: actions) {
                adapter.add(action);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // which is the tapped row's position, so it picks the action at that index in the order
        // added.
        builder.setAdapter(adapter, (dialog, which) -> adapter.getItem(which).execute());

        // A resource id of 0 means no title is set.
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }

        return builder.create();
    }

    public void show() {
        // Each call builds a new dialog from the current action list.
        build().show();
    }
}
