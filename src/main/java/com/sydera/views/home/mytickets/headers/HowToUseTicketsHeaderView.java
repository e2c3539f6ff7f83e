/*
 * A FrameLayout header holding a cardView whose click handler can be set through a chainable
 * setter. cardView is not assigned in this class, so it must be bound before setCardClickListener
 * is called.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HowToUseTicketsHeaderView extends FrameLayout
{
    CardView cardView;

    public HowToUseTicketsHeaderView(@NonNull Context context)
    {
        super(context);
    }

    public HowToUseTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HowToUseTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HowToUseTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns this so that callers can chain further setup onto the call. It requires cardView to
     * be non-null.
     */
    public HowToUseTicketsHeaderView setCardClickListener(View.OnClickListener onClickListener)
    {
        cardView.setOnClickListener(onClickListener);
        return this;
    }
}
