/*
 * Finds the object a fragment should report back to, chosen by type. It checks the target
 * fragment, then the parent fragment, then the grandparent fragment, then the hosting activity. It
 * returns the first of these that is an instance of the requested class, or null.
 */
package com.brivivel.sydera.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class FragmentUtil {
    private FragmentUtil() {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getCallback(@NonNull Fragment fragment, @NonNull Class<T> callback) {
        if (callback.isInstance(fragment.getTargetFragment())) {
            return (T) fragment.getTargetFragment();
        } else if (fragment.getParentFragment() != null) {
            if (callback.isInstance(fragment.getParentFragment())) {
                return (T) fragment.getParentFragment();
            } else if (callback.isInstance(fragment.getParentFragment().getParentFragment())) {
                return (T) fragment.getParentFragment().getParentFragment();
            }
        }
        if (callback.isInstance(fragment.getActivity())) {
            return (T) fragment.getActivity();
        } else {
            return null;
        }
    }

}
