/*
 * A frame holding one SCButton whose text and click listener stand for the whole item; button is
 * bound by MenuItemView_, so it must be set before setTitle or setOnClickListener.
 */
package com.sydera.views.base.menu;

import android.content.Context;
import android.widget.FrameLayout;

import com.sydera.views.common.component.SCButton;

public class MenuItemView extends FrameLayout {

    SCButton button;

    public MenuItemView(Context context) {
        super(context);
    }

    public void setTitle(String title){
        button.setText(title);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
