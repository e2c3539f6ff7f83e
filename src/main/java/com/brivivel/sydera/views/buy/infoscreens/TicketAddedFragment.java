/*
 * Shows a dialog confirming that tickets were added. When more than one ticket was added, the
 * title switches to a plural message that carries the count. newInstance stores the count in the
 * arguments bundle, and onCreateView reads it back and wires both buttons. Each button reports to
 * a TicketAddedListener resolved through FragmentUtil, then dismisses the dialog.
 */
package com.brivivel.sydera.views.buy.infoscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.R;
import com.brivivel.sydera.utils.FragmentUtil;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public class TicketAddedFragment extends BaseDialogFragment {

    public static String TAG = "TicketAddedFragment";
    SCTextView titleView;
    SCButton continueButton;
    SCButton closeButton;

    /**
     * The listener may be absent, so the dialog still closes through dismiss() either way.
     */
    private void onContinueClicked(View view) {
        if (getCallback()!=null) {
            getCallback().onContinue();
        }
        dismiss();

    }
    /**
     * Same null check and callback-then-dismiss order as onContinueClicked, but it reports onClose
     * instead.
     */
    private void onCloseClicked(View view) {
        if (getCallback()!=null) {
            getCallback().onClose();
        }
        dismiss();
    }

    public static TicketAddedFragment newInstance(int numberOfTicketsAdded) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView. Keeping the count in the arguments
        // rather than a field lets it survive the fragment being recreated.
        args.putInt("numberOfAddedTickets", numberOfTicketsAdded);

        TicketAddedFragment fragment = new TicketAddedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_ticket_added, container, false);

        titleView = (SCTextView) v.findViewById(R.id.title);
        continueButton = (SCButton) v.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(view -> onContinueClicked(view));
        closeButton = (SCButton) v.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> onCloseClicked(view));

        if (getArguments() != null) {
            // The default of 1 means a missing key keeps the layout's own title. Only counts above
            // 1 replace it, so 3 produces the formatted string showing 3.
            int numberOfTicketsAdded = getArguments().getInt("numberOfAddedTickets", 1);
            if (numberOfTicketsAdded > 1) {
                titleView.setText(String.format(getString(R.string.tickets_has_been_added), numberOfTicketsAdded));
            }
        }
        return v;
    }

    /**
     * Resolved anew on every click instead of being stored in a field. Both callers null-check the
     * result, so a missing listener only skips the callback.
     */
    private TicketAddedListener getCallback() {
        return FragmentUtil.getCallback(this, TicketAddedListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Exactly one of these methods is called per button press, right before the dialog is
     * dismissed.
     */
    public interface TicketAddedListener {
        void onContinue();
        void onClose();
    }
}
