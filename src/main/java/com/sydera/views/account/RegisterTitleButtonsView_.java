/*
 * Completes RegisterTitleButtonsView with its layout and click handling. Each constructor
 * registers the view with its own notifier and restores the previous notifier afterwards.
 * onFinishInflate inflates view_register_title_buttons into this view once and fires the notifier.
 * onViewChanged then binds the label and the four buttons and wires each button to its select
 * method.
 */
package com.sydera.views.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterTitleButtonsView_
    extends RegisterTitleButtonsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation if onFinishInflate runs again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RegisterTitleButtonsView_(Context context) {
        super(context);
        init_();
    }

    public RegisterTitleButtonsView_(Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RegisterTitleButtonsView_(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // The layout is added as children of this view, so later lookups search this view's
            // own tree.
            inflate(getContext(), R.layout.view_register_title_buttons, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's children, which only exist after onFinishInflate.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds by id and wires each click to its select method. A button missing from the layout
        // gets no listener.
        fieldTitleLabel = ((SCTextView) hasViews.internalFindViewById(R.id.tvFieldTitle));
        validationErrorLabel = ((SCTextView) hasViews.internalFindViewById(R.id.tvValidationError));
        mrButton = ((SCButton) hasViews.internalFindViewById(R.id.btnMr));
        mrsButton = ((SCButton) hasViews.internalFindViewById(R.id.btnMrs));
        missButton = ((SCButton) hasViews.internalFindViewById(R.id.btnMiss));
        msButton = ((SCButton) hasViews.internalFindViewById(R.id.btnMs));
        if (mrButton!= null) {
            mrButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterTitleButtonsView_.this.selectMr();
                }

            });
        }
        if (mrsButton!= null) {
            mrsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterTitleButtonsView_.this.selectMrs();
                }

            });
        }
        if (missButton!= null) {
            missButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterTitleButtonsView_.this.selectMiss();
                }

            });
        }
        if (msButton!= null) {
            msButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterTitleButtonsView_.this.selectMs();
                }

            });
        }
    }

}
