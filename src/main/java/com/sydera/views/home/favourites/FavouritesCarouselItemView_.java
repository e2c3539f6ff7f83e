/*
 * Inflates the carousel card layout into this view and binds its four child views by id. build is
 * the way to create one in code, because it forces the inflation that would otherwise happen only
 * when the framework calls onFinishInflate.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class FavouritesCarouselItemView_
    extends FavouritesCarouselItemView
    implements a_2, b
{

    /**
     * Prevents inflating twice when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean inflated = false;

    private final c injector = new c();

    public FavouritesCarouselItemView_(Context context) {
        super(context);
        initInjector();
    }

    public static FavouritesCarouselItemView build(Context context) {
        FavouritesCarouselItemView_ instance = new FavouritesCarouselItemView_(context);
        // Calling onFinishInflate by hand makes a code-created view inflate and bind its fields
        // before it is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_favourites_carousel_item, this);
            injector.a(((a_2) this));
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        c previousInjector = c.a(injector);
        c.a(((b) this));
        c.a(previousInjector);
    }

    @Override
    public<T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        // Each id must exist in view_favourites_carousel_item, otherwise the field is null and
        // setData throws on it.
        busNameView = ((SCTextView) hasViews.a(R.id.busName));
        towardsView = ((SCTextView) hasViews.a(R.id.towards));
        moreIcon = ((ImageView) hasViews.a(R.id.iconMore));
        iconView = ((ImageView) hasViews.a(R.id.image));
    }

}
