/*
 * Fades the title and text views of each ViewPager page according to how far the page is from the
 * centre. Pages outside [-1, 1] get alpha 0; inside that range, alpha falls linearly from 1 at
 * position 0 to 0 at either edge. Pages that lack either view are left unchanged.
 */
package com.sydera.views.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

public class ViewPagerAlphaPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        SCTextView title = (SCTextView) view.findViewById(R.id.title);
        SCTextView description = (SCTextView) view.findViewById(R.id.text);
        if (title != null && description != null) {

            if (position < -1 || position > 1) {
                title.setAlpha(0);
                description.setAlpha(0);
            } else if (position <= 0 || position <= 1) {

                float value;

                if (position <= 0) {
                    // A page sliding off to the left: position -0.25 gives alpha 0.75.
                    value = position + 1;
                } else {
                    // A page coming in from the right: position 0.4 gives alpha 0.6.
                    value = 1 - position;
                }

                double testValue = value;

                if ((testValue >= 0) && (testValue <= 1.0)) {
                    title.setAlpha(value);
                    description.setAlpha(value);
                }

            } else if (position == 0) {
                title.setAlpha(1);
                description.setAlpha(1);
            }
        }
    }
}
