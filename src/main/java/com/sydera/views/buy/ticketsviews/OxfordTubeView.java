/*
 * Layout that sends the user to a fixed companion app: it launches the app when it is installed
 * and otherwise opens its store listing, first through a market: URI and then through the web
 * store page.
 */
package com.sydera.views.buy.ticketsviews;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OxfordTubeView extends LinearLayout {

    public OxfordTubeView(Context context) {
        super(context);
    }

    public OxfordTubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OxfordTubeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public OxfordTubeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Instance entry point for subclasses; it uses the view's own context.
     */
    protected void openApp() {
        launchApp(getContext());
    }

    public static void launchApp(Context context) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null case falls back to the store listing.
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent intent = packageManager.getLaunchIntentForPackage("com.brivivel.oxfordtube");
            if(intent != null) {
                context.startActivity(intent);
            } else {
                openStoreListing(context, "com.brivivel.oxfordtube");
            }
        } catch (ActivityNotFoundException e) {
            openStoreListing(context, "com.brivivel.oxfordtube");
        }
    }

    private static void openStoreListing(Context context, String packageName) {
        try {
            // The market: URI needs a store app to handle it; without one, the
            // ActivityNotFoundException switches to the https store page for the same package id.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
