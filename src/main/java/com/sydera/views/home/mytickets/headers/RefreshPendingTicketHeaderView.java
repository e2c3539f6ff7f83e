/*
 * A FrameLayout header with a refresh area, a help link and a pending-ticket label, each
 * configured through setters that return this for chaining. The three view fields are not assigned
 * in this class, so they must be bound before any setter is called.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;

public class RefreshPendingTicketHeaderView extends FrameLayout
{
    LinearLayout refreshLayout;
    TextView helpView;
    TextView pendingCountView;

    public RefreshPendingTicketHeaderView(@NonNull Context context)
    {
        super(context);
    }

    public RefreshPendingTicketHeaderView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RefreshPendingTicketHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefreshPendingTicketHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RefreshPendingTicketHeaderView setRefreshClickListener(View.OnClickListener onClickListener)
    {
        refreshLayout.setOnClickListener(onClickListener);
        return this;
    }

    public RefreshPendingTicketHeaderView setHelpClickListener(View.OnClickListener onClickListener)
    {
        helpView.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The count only selects the plural form from pending_tickets_label; for English rules a count
     * of 1 picks the "one" entry and 3 picks "other". getQuantityText returns that entry's text
     * unformatted.
     */
    public RefreshPendingTicketHeaderView setPendingCount(int pendingCount)
    {
        pendingCountView.setText(getResources().getQuantityText(R.plurals.pending_tickets_label, pendingCount));
        return this;
    }
}
