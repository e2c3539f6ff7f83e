/*
 * Wraps FragmentManager transactions that put fragments into a container view, remove them, or
 * rebuild the main fragment's view. The replace and add paths share one rule: a transition is set,
 * and the transaction may go on the back stack, only when the container already holds a fragment.
 * Most overloads funnel into replaceFragmentWithAnimation under the tag "MAIN_FRAGMENT", and
 * reattachMainFragment later looks the fragment up by that tag. Every commit except the slide
 * variant uses commitAllowingStateLoss.
 */
package com.brivivel.sydera.views.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.sydera.R;

import java.util.List;

public class FragmentHelper {


    public static void replaceMainFragment(Fragment fragment, int container, FragmentManager fragmentManager) {
        // Never animated. The back stack still gets the transaction when the container is already
        // filled.
        replaceFragment(fragment, container, fragmentManager, false);
    }

    public static void replaceFragment(Fragment fragment, int container, FragmentManager fragmentManager, boolean animnated) {
        replaceFragmentWithAnimation(fragment, container, fragmentManager, "MAIN_FRAGMENT", animnated, AnimationType.FADE_IN_OUT, true);
    }

    public static void replaceFragment(Fragment fragment, int container, FragmentManager fragmentManager, AnimationType animnation) {
        // Always animated with the given type, and always eligible for the back stack.
        replaceFragmentWithAnimation(fragment, container, fragmentManager, "MAIN_FRAGMENT", true, animnation, true);
    }

    public static void replaceFragmentWithFade(Fragment fragment, int container, FragmentManager fragmentManager, String fragmentTag, boolean animated, boolean backstack) {
        replaceFragmentWithAnimation(fragment, container, fragmentManager, fragmentTag, animated, AnimationType.FADE_IN_OUT, backstack);
    }

    /**
     * Adds the fragment on top of what the container holds, with the same back stack and fade
     * handling as replaceFragmentWithAnimation.
     */
    public static void addFragment(Fragment fragment, int container, FragmentManager fragmentManager, String fragmentTag, boolean animated, boolean backstack) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // When the container is empty, the transaction that first fills it is never put on the
        // back stack, so back navigation cannot undo it.
        if (fragmentManager.findFragmentById(container) != null) {
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (backstack) {
                tx.addToBackStack(null);
            }
        }
        if (animated) {
            // Custom animations apply only to operations added after this call, so it must come
            // before tx.add.
            tx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }
        tx.add(container, fragment, fragmentTag);
        // Allowing state loss lets this commit run after the activity has saved its state, but the
        // change can then be lost when the activity is restored.
        tx.commitAllowingStateLoss();
    }

    // TODO: Fragments should have a static factory method that populates required arguments for only that fragment class.
    // TODO: then there would be no need for overloading based on type. All this logic should be inside the fragment or elsewhere
    public static void replaceFragmentWithAnimation(Fragment fragment, int container, FragmentManager fragmentManager, String fragmentTag, boolean animated, AnimationType animation, boolean backstack) {
        boolean initialFragment=false;
        // findFragmentById looks for whatever fragment currently occupies the container; null
        // means this is the first fragment placed there.
        if(fragmentManager.findFragmentById(container)==null){
            initialFragment=true;
        }
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if(!initialFragment) {
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if(backstack){
                tx.addToBackStack(null);
            }
        }
        if (animated) {
            // The switch has no default and a null animation throws NullPointerException. With
            // animated false, the animation value is never read.
            switch (animation) {
                case FROM_BOTTOM_TO_TOP:
                    tx.setCustomAnimations(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom);
                    break;
                case FADE_IN_OUT:
                    tx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        }
        // replace removes every fragment in the container before adding the new one under
        // fragmentTag.
        tx.replace(container, fragment, fragmentTag);
        // commit the transaction
        tx.commitAllowingStateLoss();
    }

    public static void replaceFragmentWithSlide(Fragment fragment, int container, FragmentManager fragmentManager, String fragmentTag, boolean animated, boolean backstack) {
        boolean initialFragment=false;
        if(fragmentManager.findFragmentById(container)==null){
            initialFragment=true;
        }
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if(!initialFragment) {
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if(backstack){
                tx.addToBackStack(null);
 }
        }
        if (animated) {
            // The four-argument form also sets popEnter and popExit, so going back plays the
            // mirror-image slide.
            tx.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // This method commits with commit(), which throws IllegalStateException if the activity
        // has already saved its state.
        tx.replace(container, fragment, fragmentTag);
        // commit the transaction
        tx.commit();
    }


    public static void removeFragment(Fragment fragment, FragmentManager fragmentManager){
        // Removes at once with no animation. FADE_IN_OUT is passed only to fill the parameter.
        removeFragmentWithAnimation(fragment, fragmentManager, false, AnimationType.FADE_IN_OUT);
    }

    public static void removeFragment(Fragment fragment, FragmentManager fragmentManager, boolean animated){
        removeFragmentWithAnimation(fragment, fragmentManager, animated, AnimationType.FADE_IN_OUT);
    }

    public static void removeFragmentWithAnimation(Fragment fragment, FragmentManager fragmentManager, boolean animated, AnimationType animation){
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if (animated) {
            switch (animation) {
                case FROM_BOTTOM_TO_TOP:
                    // On a remove, only the exit animation matters, so the fragment leaves with
                    // from_top_to_bottom.
                    tx.setCustomAnimations(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom);
                    break;
                case FADE_IN_OUT:
                    tx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        }
        tx.remove(fragment);
        // commit the transaction
        tx.commitAllowingStateLoss();
    }

    public static void removeFragments(List<Fragment> fragments, FragmentManager fragmentManager){
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // A null or empty list still commits a transaction that does nothing.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                tx.remove(fragment);
            }
        }
        tx.commitAllowingStateLoss();
    }

    public static void reattachMainFragment(FragmentManager fragmentManager) {
        Fragment main = fragmentManager.findFragmentByTag("MAIN_FRAGMENT");
        if(main != null) {
            FragmentTransaction tx = fragmentManager.beginTransaction();
            // Detaching and then attaching in one transaction destroys the fragment's view and
            // rebuilds it, while keeping the same fragment instance and its arguments.
            tx.detach(main);
            tx.attach(main);
            tx.commitAllowingStateLoss();
        }
    }


    /**
     * Chooses the custom animation pair used by the replace and remove methods.
     */
    public enum AnimationType {
        FADE_IN_OUT,
        FROM_BOTTOM_TO_TOP
    }
}
