package com.brivivel.sydera.views.home.mytickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragmentArgs;

/**
 * Hosts QRTicketTransferFragment, which finishes this activity when it closes; the intent's extras
 * are its arguments.
 */
public class TransferActivity extends SCActivity {

    public static void start(Context mContext, String title, String uuid) {
        mContext.startActivity(new Intent(mContext, TransferActivity.class)
                .putExtras(new QRTicketTransferFragmentArgs.Builder().setTitle(title).setOrderId(uuid).build().toBundle()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.transfer_ticket_title);
        // The back arrow leaves as the form's Cancel does.
        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        // The graph holds the transfer screen with its confirm, success and failure screens.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);
        graph.setStartDestination(R.id.qRTicketTransferFragment);
        navController.setGraph(graph, getIntent().getExtras());
    }
}
