/*
 * Inflates a panel whose one button starts another app by its fixed package id, or opens that
 * app's store page when it cannot be launched. onFinishInflate adds the panel layout once and
 * wires the button to openOxfordTube, which passes the view's context to the static launcher. The
 * launcher can also be called directly with any context. The store link is the app_store_base_url
 * string followed by the package id.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/** Oxford Tube View.*/
public class OxfordTubeView extends LinearLayout {

  /**
   * Guards against inflating the inner layout twice if onFinishInflate runs again.
   */
  private boolean inflated = false;

  SCTextView openButton;

  public OxfordTubeView(Context context) {
    super(context);
  }

  public OxfordTubeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OxfordTubeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public OxfordTubeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void onOpenClicked(View view) {
    openOxfordTube();
  }

  public static void launchOxfordTube(Context context) {
    PackageManager manager = context.getPackageManager();
    try {
      final String packageId = "com.brivivel.oxfordtube";
      Intent i = manager.getLaunchIntentForPackage(packageId);
      // A null launch intent means the package manager has no launchable entry for the package.
      if (i != null) {
        context.startActivity(i);
      } else {
        //not installed
        openStorePage(context, packageId);
      }
    } catch (ActivityNotFoundException e) {
      // Also falls back to the store when a launch intent exists but no activity can handle it.
      openStorePage(context, "com.brivivel.oxfordtube");
    }
  }

  private static void openStorePage(Context context, String packageId) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_store_base_url) + packageId)));
    } catch (ActivityNotFoundException e) {
      // no app can open the store link
    }
  }

  protected void openOxfordTube() {
    launchOxfordTube(this.getContext());
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.oxford_tube_layout, this);

      // The button must exist in oxford_tube_layout, and it can only be found after inflation has
      // added that layout to this view.
      openButton = (SCTextView) findViewById(R.id.oxford_open_button);
      openButton.setOnClickListener(view -> onOpenClicked(view));
    }

    super.onFinishInflate();
  }
}
