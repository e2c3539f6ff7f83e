/*
 * Header cell that offers earlier or later itineraries and shows a spinner in place of its label
 * while loading. setType subscribes the cell to a Boolean loading property and records the
 * direction. Each later change of that property toggles label and spinner through onChanged. The
 * view fields are bound only after inflation, so setup does nothing while text is null.
 * onDetachedFromWindow unsubscribes the cell.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.common.component.SCTextView;

public class ItineraryListHeaderCell extends LinearLayout implements ObservableProperty.Observer<Boolean>
{
    /**
     * View fields are assigned when ItineraryListHeaderCell_.onViewChanged binds the layout and
     * stay null until then.
     */
    ImageView chevron1;

    ImageView chevron2;

    TextView text;

    ProgressBar progressBar;

    SCTextView id_these_are_scheduled_time_only;

    private ItineraryQuery.MoreItinerariesType moreType;
    private ObservableProperty<Boolean> loadingProperty;

    public ItineraryListHeaderCell(Context context) {
        super(context);
    }

    public ItineraryListHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItineraryListHeaderCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setType(ItineraryQuery.MoreItinerariesType moreType, ObservableProperty<Boolean> loadingProperty)
    {
        // Drop the old subscription first, so a cell given a new property stops reacting to the
        // previous one.
        if (this.loadingProperty != null)
        {
            this.loadingProperty.removeObserver(this);
        }

        this.loadingProperty = loadingProperty;
        // Apply the current value before subscribing so the display is right at once; this needs a
        // non-null property and an already bound text and progress bar.
        this.setLoading(loadingProperty.get());
        loadingProperty.addObserver(this, new BaseObservableProperty.Option[0]);

        this.moreType = moreType;
        setup();
    }

    void refresh()
    {
        if (this.moreType != null)
        {
            setup();
        }
    }

    void setup()
    {
        // Before turns both chevrons 180 degrees and shows the earlier label with the
        // scheduled-time note; any other type shows the later label and removes the note from
        // layout.
        if (text != null)
        {
            if (moreType == ItineraryQuery.MoreItinerariesType.Before)
            {
                chevron1.setRotation(180);
                chevron2.setRotation(180);

                text.setText(getResources().getText(R.string.earlier));
                id_these_are_scheduled_time_only.setVisibility(View.VISIBLE);
            }
            else
            {
                chevron1.setRotation(0);
                chevron2.setRotation(0);

                text.setText(getResources().getText(R.string.later));
                id_these_are_scheduled_time_only.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        //  Remove observer if we had one
        if (loadingProperty != null)
        {
            loadingProperty.removeObserver(this);
        }
    }

    private void setLoading(boolean loading)
    {
        // INVISIBLE rather than GONE keeps each view's space, so the header keeps its size while
        // label and spinner swap.
        text.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onChanged(ObservableProperty<Boolean> property, Boolean newValue, Boolean oldValue)
    {
        // The view is driven by newValue, not oldValue.
        setLoading(newValue);
    }
}
