/*
 * A plain FrameLayout header that only forwards each standard constructor to its parent and adds
 * no behaviour of its own.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DownloadingPendingTicketsHeaderView extends FrameLayout
{

    public DownloadingPendingTicketsHeaderView(@NonNull Context context)
    {
        super(context);
    }

    public DownloadingPendingTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DownloadingPendingTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the RequiresApi
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DownloadingPendingTicketsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
