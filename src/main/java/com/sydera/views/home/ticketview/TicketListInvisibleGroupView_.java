/*
 * Gives the empty-list group view its content. On the first onFinishInflate it inflates
 * list_view_my_tickets_header_zero into itself and passes itself to the injector. build does the
 * same for views made in code by calling onFinishInflate directly. Unlike the card subclasses, it
 * binds no fields and attaches no tap handlers.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.c;

public final class TicketListInvisibleGroupView_
    extends TicketListInvisibleGroupView
    implements a_2
{

    /**
     * Keeps a second onFinishInflate call from inflating the header layout again into this view.
     */
    private boolean initialized = false;
    private final c injector = new c();

    public TicketListInvisibleGroupView_(Context context) {
        super(context);
        init_();
    }

    public TicketListInvisibleGroupView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TicketListInvisibleGroupView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public TicketListInvisibleGroupView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static TicketListInvisibleGroupView build(Context context) {
        TicketListInvisibleGroupView_ instance = new TicketListInvisibleGroupView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.list_view_my_tickets_header_zero, this);
            injector.a(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        c.a(c.a(injector));
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

}
