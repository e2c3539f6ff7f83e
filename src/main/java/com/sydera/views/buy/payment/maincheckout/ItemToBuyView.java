/*
 * Shows one checkout line: a name, a subtitle, the price paid and, when it differs, the full
 * price. The four TextView fields are not assigned here; ItemToBuyView_ fills them after inflating
 * its layout, and setupView must run only after that.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.TextFormatUtils;

public class ItemToBuyView extends RelativeLayout {

    /**
     * Null until ItemToBuyView_ binds it from the inflated layout.
     */
    TextView nameTextView;

    TextView subTextView;

    TextView priceTextView;

    TextView fullPriceTextView;

    public ItemToBuyView(Context context) {
        this(context, null);
    }

    public ItemToBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemToBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemToBuyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setupView(String name, String subText, float price, float fullPrice) {
        nameTextView.setText(name);
        subTextView.setText(subText);
        priceTextView.setText(TextFormatUtils.formatPrice(getContext(), price));
        // the full price is only shown when it differs from the price paid
        if (Math.abs(fullPrice - price) > 1e-06 * Math.max(1.0, Math.max(Math.abs(price), Math.abs(fullPrice)))) {
            // The tolerance is relative to the larger magnitude, with a floor of 1. For price 9.99
            // and fullPrice 12.50 the gap of 2.51 exceeds 1.25e-05, so this line sets the text.
            // When the two are equal within tolerance, the text is left as it was.
            fullPriceTextView.setText(getResources().getString(R.string.full_price_placeholder, fullPrice));
        }
    }
}
