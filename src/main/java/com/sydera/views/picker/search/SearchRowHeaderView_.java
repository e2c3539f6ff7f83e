/*
 * Subclass of SearchRowHeaderView that inflates cell_search_row_header into itself, fills
 * sectionTitle and clear from the inflated children and sends clicks on clear to
 * notifyExtraCallback. Each constructor runs init, which registers the view between two c.a calls.
 * onFinishInflate inflates once and then hands the view to viewNotifier.
 */
package com.sydera.views.picker.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class SearchRowHeaderView_ extends SearchRowHeaderView implements a_2, b {
    private boolean alreadyInflated = false;
    private final c viewNotifier = new c();

    /**
     * For views made in code: calls onFinishInflate directly so the layout is inflated and the
     * fields bound before the view is returned.
     */
    public static SearchRowHeaderView build(Context context) {
        SearchRowHeaderView_ instance = new SearchRowHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public SearchRowHeaderView_(Context context) {
        super(context);
        this.init();
    }

    public SearchRowHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Inflating only on the first call stops repeated onFinishInflate calls from adding the header
     * layout twice.
     */
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(this.getContext(), R.layout.cell_search_row_header, this);
            this.viewNotifier.a((a_2) this);
        }

        super.onFinishInflate();
    }

    /**
     * The value returned by c.a(viewNotifier) is kept and passed back to c.a once this view is
     * registered, so what was there before construction is put back.
     */
    private void init() {
        c previousNotifier = c.a(this.viewNotifier);
        c.a((b) this);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }


    @Override
    public void a(a_2 hasViews) {
        this.sectionTitle = (TextView) hasViews.a(R.id.sectionTitle);
        this.clear = (TextView) hasViews.a(R.id.clear);
        // The listener is attached only if the layout has a clear view, so a layout without it
        // leaves the header without a click action.
        if (this.clear != null) {
            this.clear.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SearchRowHeaderView_.this.notifyExtraCallback();
                }
            });
        }
    }
}
