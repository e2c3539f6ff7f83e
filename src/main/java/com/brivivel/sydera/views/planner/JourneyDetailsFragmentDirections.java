/*
 * Describes one outgoing navigation from the journey details screen. navigateToDisruptions wraps a
 * non-null Parcelable array, and the resulting NavDirections object supplies a fixed action id
 * plus a Bundle holding that array under the key disruptions.
 */
package com.brivivel.sydera.views.planner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public class JourneyDetailsFragmentDirections {

    /**
     * Entry point for callers; a null array is rejected by the private constructor with
     * IllegalArgumentException.
     */
    public static NavigateToDisruptions navigateToDisruptions(@NonNull Parcelable[] parcelableArr) {
        return new NavigateToDisruptions(parcelableArr);
    }

    public static class NavigateToDisruptions implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NavigateToDisruptions(@NonNull Parcelable[] parcelableArr) {
            if (parcelableArr != null) {
                this.arguments.put("disruptions", parcelableArr);
            } else {
                throw new IllegalArgumentException("Argument \"disruptions\" is marked as non-null but was passed a null value.");
            }
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToDisruptions navigateToDisruptions = (NavigateToDisruptions) obj;
            if (this.arguments.containsKey("disruptions") != navigateToDisruptions.arguments.containsKey("disruptions")) {
                return false;
            }
            if (getDisruptions() == null ? navigateToDisruptions.getDisruptions() != null : !getDisruptions().equals(navigateToDisruptions.getDisruptions())) {
                return false;
            }
            if (getActionId() != navigateToDisruptions.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The same constant is returned on every call, and it also takes part in equals and
         * hashCode.
         */
        public int getActionId() {
            return 2131362911;
        }

        /**
         * Builds a new Bundle on each call and stores the array reference with putParcelableArray.
         * The containsKey guard never skips the put for an instance made by the constructor,
         * because the constructor always stores the key.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("disruptions")) {
                bundle.putParcelableArray("disruptions", (Parcelable[]) this.arguments.get("disruptions"));
            }
            return bundle;
        }

        @NonNull
        public Parcelable[] getDisruptions() {
            return (Parcelable[]) this.arguments.get("disruptions");
        }

        /**
         * Hashes the array contents with Arrays.hashCode and then folds in the action id. For an
         * array hashing to 10 the result is (10+31)*31 plus the action id, which is 1271 plus the
         * id.
         */
        public int hashCode() {
            return ((Arrays.hashCode(getDisruptions()) + 31) * 31) + getActionId();
        }

        /**
         * The array is printed with its default toString, so the text shows the array's type and
         * identity hash rather than its elements.
         */
        public String toString() {
            return "NavigateToDisruptions(actionId=" + getActionId() + "){disruptions=" + getDisruptions() + "}";
        }
    }
}
