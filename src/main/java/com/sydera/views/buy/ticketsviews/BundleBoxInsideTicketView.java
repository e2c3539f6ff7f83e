/*
 * Box inside a ticket card that shows either a prompt to buy more tickets for a bundle discount or
 * the savings already gained. The two modes swap the background drawable, the visible texts and
 * the side margins. The prompt mode also sends a tag recording that it was shown.
 * BundleBoxInsideTicketView_ binds the view fields, and that must happen before either method is
 * used.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.utils.Utils;
import com.sydera.utils.ViewUtils;

public class BundleBoxInsideTicketView extends ConstraintLayout {
    ImageView backgroundImage;

    TextView qualifyText;

    TextView bundleAddedText;

    TextView ticketBundleTitle;

    Group discountAddedGroup;

    public BundleBoxInsideTicketView(Context context) {
        super(context);
    }

    public BundleBoxInsideTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BundleBoxInsideTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Savings mode uses zero side margins so the background spans the full width, and shows the
     * discount-added group. The caller passes already formatted text.
     */
    public void showSavings(String savings) {
        backgroundImage.setImageResource(R.drawable.background_green_stroke_rounded_border);
        discountAddedGroup.setVisibility(VISIBLE);
        qualifyText.setVisibility(GONE);

        LayoutParams lp = (LayoutParams) backgroundImage.getLayoutParams();
        lp.leftMargin = ViewUtils.dpToPixels(0f);
        lp.rightMargin = ViewUtils.dpToPixels(0f);
        backgroundImage.setLayoutParams(lp);

        bundleAddedText.setText(savings);
    }

    /**
     * Prompt mode uses 20 dp margins on each side and hides the discount group. The percentage
     * goes through Utils.formatFloatTrimmed before being placed into the message.
     */
    public void showQualifyingPrompt(int ticketsToBuy, float percentage) {
        backgroundImage.setImageResource(R.drawable.backround_green_border_with_arrow_box);
        discountAddedGroup.setVisibility(GONE);
        qualifyText.setVisibility(VISIBLE);

        LayoutParams lp = (LayoutParams) backgroundImage.getLayoutParams();
        lp.leftMargin = ViewUtils.dpToPixels(20f);
        lp.rightMargin = ViewUtils.dpToPixels(20f);
        backgroundImage.setLayoutParams(lp);

        String percentageString = Utils.formatFloatTrimmed(percentage);
        qualifyText.setText(getResources().getString(R.string.qylifing_for_bundle_message, ticketsToBuy, percentageString));

        // A tag is sent on every call, so each refresh of the owning card repeats it, using the
        // same message text as its description.
        BrivivelTagManager_.getInstance_(getContext()).sendTag("sawBundlePrompt", BrivivelTagManager.Tag.builder()
                .description(getResources().getString(R.string.qylifing_for_bundle_message, ticketsToBuy, percentageString))
                .build());
    }

    /**
     * Hook that BundleBoxInsideTicketView_ calls after binding the views; it does nothing here.
     */
    void onViewsBound() {
    }
}
