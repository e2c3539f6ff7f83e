/*
 * Builds the FAQ row view in code. create constructs the view and then calls onFinishInflate
 * itself, which inflates the row layout into the view once and hands the view to
 * onViewChangedNotifier_. a(a_2) binds titleView to the layout's title element, and a(int) looks
 * up elements with findViewById.
 */
package com.sydera.views.faq;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class FaqListItemView_
    extends FaqListItemView
    implements a_2, b
{

    /**
     * Keeps the row layout from being inflated a second time if onFinishInflate runs more than
     * once.
     */
    private boolean alreadyInflated_ = false;

    private final c onViewChangedNotifier_ = new c();

    public FaqListItemView_(Context context) {
        super(context);
        init_();
    }

    public static FaqListItemView create(Context context) {
        FaqListItemView_ view_ = new FaqListItemView_(context);
        // A view built in code gets no onFinishInflate call from the framework, so without this
        // line the layout would never be inflated and titleView would stay null.
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_faq_list_item, this);
            onViewChangedNotifier_.a(((a_2) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Passes onViewChangedNotifier_ to c.a and keeps the returned value. It passes this as b
        // while that value is in place, then puts the saved value back.
        c previousNotifier = c.a(onViewChangedNotifier_);
        c.a(((b) this));
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        titleView = ((SCTextView) hasViews.a(R.id.title));
    }

}
