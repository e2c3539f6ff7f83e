/*
 * Subclass of TutorialActivity that supplies its collaborators and views. onCreate runs init_ to
 * build uiPrefs and appSeeUtils, then sets the screen_tutorial layout. Each setContentView
 * overload passes this activity to onViewChangedNotifier_.a after the content is set. The callback
 * a(a_2) reads each view by id, wires the button to closeTutorial and only then calls
 * setupViewPager. IntentBuilder_ starts the activity from a context, a platform fragment or a
 * support fragment.
 */
package com.sydera.views.tutorial;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.appsee.AppSeeUtils_;

import me.relex.circleindicator.CircleIndicator;

import org.a.a.a.e;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TutorialActivity_
    extends TutorialActivity
    implements a_2, b
{

    private final c onViewChangedNotifier_ = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while onViewChangedNotifier_ is the value handed to c.a. The value c.a
        // returned is handed back after super.onCreate, so this pairing must stay wrapped around
        // both calls.
        c previousNotifier = c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        setContentView(R.layout.screen_tutorial);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    /**
     * Runs inside onCreate, so appSeeUtils is set before onResume uses it to log the screen.
     */
    private void init_(Bundle savedInstanceState) {
        uiPrefs = new UIPrefs_(this);
        c.a((b) this);
        appSeeUtils = AppSeeUtils_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * All lookups happen before setupViewPager, which relies on viewPager, both scroll views and
     * indicator. Of these fields only btnSkip is null-checked. Its click closes the tutorial
     * whether it reads skip or done.
     */
    @Override
    public void a(a_2 hasViews) {
        this.viewPager = ((ViewPagerWithHorizontalScrollView) hasViews.a(R.id.viewPager));
        this.indicator = ((CircleIndicator) hasViews.a(R.id.indicator));
        this.imgClouds = ((ImageView) hasViews.a(R.id.imgClouds));
        this.hScrollClouds = ((HorizontalScrollView) hasViews.a(R.id.hScrollClouds));
        this.hScrollBuilding = ((HorizontalScrollView) hasViews.a(R.id.hScrollBuilding));
        this.btnSkip = ((TextView) hasViews.a(R.id.btnSkip));
        if (btnSkip!= null) {
            btnSkip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TutorialActivity_.this.closeTutorial();
                }

            });
        }
        setupViewPager();
    }

    public static class IntentBuilder_
        extends org.a.a.a.a_2<IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TutorialActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context, so the fragment must be attached. Keeping
         * the fragment makes a(int) start from it, so the result is delivered back to that
         * fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TutorialActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TutorialActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A plain Context cannot receive a result, so the last branch starts the activity without
         * using requestCode.
         */
        @Override
        public e a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new e(b);
        }

    }

}
