package com.brivivel.sydera.views.home.mytickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.FragmentHelper;

/**
 * Hosts QRTicketTransferFragment; needs both title and uuid extras, otherwise the container stays
 * empty.
 */
public class TransferActivity extends SingleFragmentNoActionBarActivity {

    protected Toolbar toolbar;

    public static void start(Context mContext, String title, String uuid) {
        mContext.startActivity(new Intent(mContext, TransferActivity.class)
                .putExtra("TITLE_EXTRA", title)
                .putExtra("UUID_EXTRA", uuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Both keys must be present; a present key with a null value still passes this check.
            if(extras.containsKey("TITLE_EXTRA") && extras.containsKey("UUID_EXTRA")) {
                fragment = QRTicketTransferFragment.newInstance(extras.getString("TITLE_EXTRA"), extras.getString("UUID_EXTRA"));
                fragment.setNavigationProvider(this);
                FragmentHelper.showFragment(fragment, R.id.fragment_container, getSupportFragmentManager());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is routed to back navigation, then the superclass still gets the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        prepareOnStart();
    }
}
