/*
 * Hosts a ticket screen and, when started through createIntent with fragment state 1007 and an
 * order item, shows an ActivateTicketNowFragment dialog for that order on resume.
 */
package com.brivivel.sydera.views.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivivel.core.model.tickets.OrderItem;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.home.ticketview.infoscreen.ActivateTicketNowFragment;

public class TicketsActivity extends SCActivity {
    /**
     * The extra keys written here are the ones onResume reads; any other fragment state is carried
     * but ignored by this class.
     */
    public static Intent createIntent(Context context, final int fragmentState, final OrderItem orderItem){
        return new Intent(context, TicketsActivity.class)
                .putExtra("intent_open_fragment", fragmentState)
                .putExtra("order_item_args", orderItem);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume while the intent still carries these extras, so the dialog is
        // shown again each time the activity comes back unless one is already present.
        if (getIntent().hasExtra("intent_open_fragment") && getIntent().getIntExtra("intent_open_fragment", 0) == 1007){
            OrderItem orderItem = (OrderItem)getIntent().getSerializableExtra("order_item_args");
            // A missing or null order item skips the dialog without any error.
            if(orderItem!=null && getSupportFragmentManager().findFragmentByTag(ActivateTicketNowFragment.TAG) == null){
                ActivateTicketNowFragment
                        .newInstance(orderItem)
                        .show(getSupportFragmentManager(), ActivateTicketNowFragment.TAG);
            }
        }
    }
}
