/*
 * Subclass of the header cell that inflates its layout, binds the view fields and runs
 * loading-state callbacks on the UI thread. Each constructor registers the instance with its own
 * notifier. onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged to look up the views and then refresh the header. Code that builds the cell
 * directly uses create, which starts that same inflation.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItineraryListHeaderCell_ extends ItineraryListHeaderCell
	implements HasViews, OnViewChangedListener
{


	/**
	 * Guards against inflating the layout a second time if onFinishInflate runs again.
	 */
	private boolean viewInflated = false;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public ItineraryListHeaderCell_(Context context) {
		super(context);
		init_();
	}

	public ItineraryListHeaderCell_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public ItineraryListHeaderCell_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	/**
	 * A cell built in code is not inflated from XML, so onFinishInflate is called by hand to load
	 * and bind its views.
	 */
	public static ItineraryListHeaderCell create(Context context) {
		ItineraryListHeaderCell_ instance = new ItineraryListHeaderCell_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!viewInflated) {
			viewInflated = true;
			inflate(getContext(), R.layout.cell_itinerary_list_header, this);
			viewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Temporarily makes this instance's notifier the current one so the registration lands on
		// it, then puts the previous notifier back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		chevron1 = ((ImageView) hasViews.internalFindViewById(R.id.chevron1));
		chevron2 = ((ImageView) hasViews.internalFindViewById(R.id.chevron2));
		text = ((TextView) hasViews.internalFindViewById(R.id.text));
		progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
		id_these_are_scheduled_time_only = ((SCTextView) hasViews.internalFindViewById(R.id.id_these_are_scheduled_time_only));
		{
			//  Need to access this AFTER we've found the views
			this.refresh();
		}
	}

    /**
     * The base handler changes view visibility, so it is posted to the UI thread with no delay,
     * whichever thread reports the change.
     */
    @Override
    public void onChanged(final ObservableProperty<Boolean> property, final Boolean oldValue, final Boolean newValue)  {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ItineraryListHeaderCell_.super.onChanged(property, oldValue, newValue);
            }
        };
        UiThreadExecutor.runTask("", runnable, 0L);
    }
}
