package com.brivivel.sydera.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.validation.AllowedCharsTextWatcher;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Recursively sets whether view and its children are enabled (clickable, not greyed etc..)
     * @param view the view to change state for
     * @param enabled whether to enable or disable
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Reaches the NumberPicker's private mInputText field by reflection. Any failure is silently
     * ignored, leaving the filters unchanged.
     */
    public static void fixNumberPicker(NumberPicker picker) {
        try {
            Field inputTextField = NumberPicker.class
                    .getDeclaredField("mInputText");
            inputTextField.setAccessible(true);
            EditText editText = (EditText) inputTextField.get(picker);
            // With no input filters, the picker's text field accepts any input.
            editText.setFilters(new InputFilter[0]);

        } catch (Exception e) {
        }
    }

    public static void collapse(View v) {
        if (v.getVisibility() != View.GONE) {
            // Uses the last measured height, so an unmeasured view has no collapse and just goes
            // GONE when the animation ends.
            final int initialHeight = v.getMeasuredHeight();
            final int initialLayoutHeight = v.getLayoutParams().height;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(updatedAnimation -> {
                int animatedValue = (int) updatedAnimation.getAnimatedValue();
                // The layout params height is restored once the view is GONE, so a later
                // show lays it out normally.
                v.getLayoutParams().height = animatedValue;
                v.requestLayout();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = initialLayoutHeight;
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Ends GONE whatever finalWidth is.
     */
    public static void collapseHorizontally(View v, int finalWidth) {
            final int initialWidth = v.getMeasuredWidth();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(initialWidth, finalWidth);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(updatedAnimation -> {
                int animatedValue = (int) updatedAnimation.getAnimatedValue();
                v.getLayoutParams().width = animatedValue;
                v.requestLayout();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.GONE);
                }
            });
            valueAnimator.start();
    }


    public static void expand(View v) {
        if (v.getVisibility() != View.VISIBLE) {

            //Remember the views initial measured height
            if(!(v.getParent() == null)) {
                // At most the parent's width with unbounded height gives the natural wrapped
                // height.
                v.measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup)v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            } else {
                v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            }
            final int targetHeight = v.getMeasuredHeight();
            //Set the view to a minimal height and make it visible
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            //Create an animation that will alter the views height from 0 to its default height
            ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
            //Set a determinate time for the animation to complete over
            animator.setDuration(300);
            //Create an Animation Listener to add functionalit as the Objects height changes
            animator.addUpdateListener(animation -> {
                //Get the animations current height
                int val = (Integer) animation.getAnimatedValue();
                //Set the layouts height to match that of the animations current height
                v.getLayoutParams().height = val;
                //Force the layout to refresh its drawable area to the new height
                v.requestLayout();
            });
            //Start the animation
            animator.start();
        }
    }

    /**
     * Sets the height at once with no animation. Uses v2 if given, else the view's own parent.
     */
    public static void setExpanded(View v, ViewParent v2) {
        //Remember the views initial measured height
        if(v2 == null) {
            v2 = v.getParent();
        }
        if(!(v2 == null)) {
            ViewGroup g = (ViewGroup) v2;
            int mn = g.getMeasuredHeight();
            // Returns early while the parent is not yet measured, leaving the view unchanged.
            if(mn==0) {
                return;
            }

            // The height cap is read from the same container as the width.
            v.measure(View.MeasureSpec.makeMeasureSpec(g.getMeasuredWidth(), View.MeasureSpec.AT_MOST), (mn > 0) ? View.MeasureSpec.makeMeasureSpec(mn, View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED);
        } else {
            v.measure(0,0);
        }
        final int targetHeight = v.getMeasuredHeight();
        //Set the view to its measured height and make it visible
        v.getLayoutParams().height = targetHeight;
        v.setVisibility(View.VISIBLE);
        v.requestLayout();
    }

    /**
     * Every frame sets WRAP_CONTENT, so the view jumps straight to full height; the animator only
     * drives relayouts for 300 ms.
     */
    public static void expandToContent(View v) {
            //Remember the views initial measured height
            if(!(v.getParent() == null)) {
                v.measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup)v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            } else {
                v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            }
            final int targetHeight = v.getMeasuredHeight();
            //Set the view to a minimal height and make it visible
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            //Create an animation running from 0 to the views measured height
            ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
            //Set a determinate time for the animation to complete over
            animator.setDuration(300);
            //Create an Animation Listener to add functionalit as the Objects height changes
            animator.addUpdateListener(animation -> {
                //Let the layout wrap its content
                 v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                //Force the layout to refresh its drawable area to the new height
                v.requestLayout();
                v.invalidate();
            });

            //Start the animation
            animator.start();
    }

    public static void expandWidth(View v, int startWidth, int widthSpec) {
        //Remember the views initial measured width
        v.measure(widthSpec, ViewGroup.LayoutParams.MATCH_PARENT);
        final int widthHeight = v.getMeasuredWidth();
        //Set the view to a minimal width and make it visible
        v.getLayoutParams().width = 1;
        v.setVisibility(View.VISIBLE);
        //Create an animation that will alter the views width from the start width to its measured width
        ValueAnimator animator = ValueAnimator.ofInt(startWidth, widthHeight);
        //Set a determinate time for the animation to complete over
        animator.setDuration(300);
        //Create an Animation Listener to add functionalit as the Objects width changes
        animator.addUpdateListener(animation -> {
            //Get the animations current width
            int val = (Integer) animation.getAnimatedValue();
            //Set the layouts width to match that of the animations current width
            v.getLayoutParams().width = val;
            //Force the layout to refresh its drawable area to the new width
            v.requestLayout();
        });
        //Start the animation
        animator.start();
    }

    public static void rotateFrom0ToMinus180(View v) {
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.rotate_from_zero_to_minus_one_hundred_eighty);
        v.startAnimation(animation);
    }

    public static void rotateFromMinus180To0(View v) {
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.rotate_from_minus_one_hundred_eighty_to_zero);
        v.startAnimation(animation);
    }

    public static void fadeIn(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in);
        v.startAnimation(animation);
    }

    public static void fadeOut(View v) {
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out);
        v.startAnimation(animation);
        // Setting GONE right after starting the animation can hide the view before the fade is
        // seen.
        if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * @Return true if the view is visible inside it's container
     */
    public static boolean isWithinVisibleRect(View container, View v) {
        Rect bounds = new Rect();
        container.getDrawingRect(bounds);

        float minY = v.getY();
        float vHeight = v.getHeight();
        float maxY = minY + vHeight;

        // A view touching the container's top or bottom edge counts as visible. getY is
        // relative to the view's own parent.
        return bounds.top <= minY && bounds.bottom >= maxY;
    }

    public static Bitmap viewToBitmap(Context ctx, View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(
                0 /*any*/, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        // The return value is unused.
        view.getMeasuredWidth();
        // A view that measures 0 in either direction makes createBitmap throw
        // IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(c);
        return b;
    }

    public static void startClockwiseRotation(Context context, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.clockwise_rotate);
        // Runs until cleared from the view.
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    /**
     * Converts device independent pixel to real device pixel
     * @param dp - device independent pixel
     * @return a pixel
     */
    public static int convertDpToPixel(float dp) {
        // Uses system metrics, where 160 dpi is the baseline: 10dp at 480 dpi gives 30px.
        int pixels = Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
        return pixels;
    }

    /**
     * A null EditText is ignored.
     */
    public static void addAllowedCharsWatcher(EditText editText) {
        if (editText != null) {
            editText.addTextChangedListener(new AllowedCharsTextWatcher(editText));
        }
    }
}
