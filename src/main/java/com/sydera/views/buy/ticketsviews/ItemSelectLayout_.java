/*
 * Subclass of ItemSelectLayout that adds a view lookup and runs its binding context once after
 * inflation. The constructors call injectDependencies, which passes bindingContext to c.a and then
 * passes the returned value back, with nothing bound in between.
 */
package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.a.a.c.a_2;
import org.a.a.c.c;

public final class ItemSelectLayout_
    extends ItemSelectLayout
    implements a_2
{

    private boolean inflateFinished = false;
    private final c bindingContext = new c();

    public ItemSelectLayout_(Context context) {
        super(context);
        injectDependencies();
    }

    public ItemSelectLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public ItemSelectLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }

    public void onFinishInflate() {
        // The flag lets bindingContext.a run only on the first onFinishInflate call, while
        // super.onFinishInflate runs every time.
        if (!inflateFinished) {
            inflateFinished = true;
            bindingContext.a(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        c previousNotifier = c.a(bindingContext);
        c.a(previousNotifier);
    }

    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

}
