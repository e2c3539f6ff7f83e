/*
 * Subclass of OxfordTubeView that inflates view_oxford_tube into itself and wires its app link.
 * Whether the view comes from XML or from build(), onFinishInflate inflates the layout once and
 * then passes this to bindingContext.a. a(a_2) attaches the click listener that calls openApp.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class OxfordTubeView_
    extends OxfordTubeView
    implements a_2, b
{

    private boolean inflated = false;
    private final c bindingContext = new c();

    public OxfordTubeView_(Context context) {
        super(context);
        injectDependencies();
    }

    public OxfordTubeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public OxfordTubeView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    public OxfordTubeView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        injectDependencies();
    }

    /**
     * The framework does not call onFinishInflate on a view made in code, so build calls it to
     * inflate the layout.
     */
    public static OxfordTubeView build(Context context) {
        OxfordTubeView_ instance = new OxfordTubeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        // Keeps the layout from being inflated twice when both build and the framework call
        // onFinishInflate.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_oxford_tube, this);
            bindingContext.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // c.a is called with bindingContext and then with this, and the value it first returned is
        // passed back at the end.
        c previousNotifier = c.a(bindingContext);
        c.a((b) this);
        c.a(previousNotifier);
    }

    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    public void a(a_2 container) {
        {
            // When the layout has no link view, no listener is set and the view still works.
            View view = container.a(R.id.oxfordAppLink);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        openApp();
                    }
                });
            }
        }
    }

}
