/*
 * Holds the single required pageLocation argument of the app review dialog in a private map keyed
 * by argument name, and converts it to and from a navigation Bundle. fromBundle checks and loads
 * the value, toBundle writes it back, and the Builder makes an instance from a PageLocation or
 * from another instance. Each constructor that takes a map copies it, so an instance and the
 * Builder that built it never share a map.
 */
package com.brivivel.sydera.views.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AppReviewDialogArgs implements NavArgs {
    private final HashMap arguments;

    private AppReviewDialogArgs() {
        this.arguments = new HashMap<>();
    }

    @NonNull
    public static AppReviewDialogArgs fromBundle(@NonNull Bundle bundle) {
        AppReviewDialogArgs appReviewDialogArgs = new AppReviewDialogArgs();
        // Setting the class loader first lets the Bundle rebuild the app's PageLocation class when
        // it reads the value.
        bundle.setClassLoader(AppReviewDialogArgs.class.getClassLoader());
        // A missing key, a null value, or a PageLocation type that is neither Parcelable nor
        // Serializable each throws, so a returned instance always has a non-null pageLocation.
        if (bundle.containsKey("pageLocation")) {
            if (Parcelable.class.isAssignableFrom(PageLocation.class) || Serializable.class.isAssignableFrom(PageLocation.class)) {
                PageLocation pageLocation = (PageLocation) bundle.get("pageLocation");
                if (pageLocation == null) {
                    throw new IllegalArgumentException("Argument \"pageLocation\" is marked as non-null but was passed a null value.");
                }
                appReviewDialogArgs.arguments.put("pageLocation", pageLocation);
            } else {
                throw new UnsupportedOperationException(PageLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pageLocation\" is missing and does not have an android:defaultValue");
        }
        return appReviewDialogArgs;
    }

    @NonNull
    public PageLocation getPageLocation() {
        return (PageLocation) this.arguments.get("pageLocation");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // When the key is absent, the method returns an empty Bundle instead of throwing.
        if (this.arguments.containsKey("pageLocation")) {
            PageLocation pageLocation = (PageLocation) this.arguments.get("pageLocation");
            // Parcelable is tried first. Because of the null clause, a null value goes through
            // putParcelable, and Class.cast accepts null for any type. Serializable is used only
            // when PageLocation is not Parcelable.
            if (Parcelable.class.isAssignableFrom(PageLocation.class) || pageLocation == null) {
                bundle.putParcelable("pageLocation", Parcelable.class.cast(pageLocation));
            } else if (Serializable.class.isAssignableFrom(PageLocation.class)) {
                bundle.putSerializable("pageLocation", Serializable.class.cast(pageLocation));
            } else {
                throw new UnsupportedOperationException(PageLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppReviewDialogArgs appReviewDialogArgs = (AppReviewDialogArgs) obj;
        // Key presence is compared first, because an absent key and a null value both read as null
        // through the getter.
        if (this.arguments.containsKey("pageLocation") != appReviewDialogArgs.arguments.containsKey("pageLocation")) {
            return false;
        }
        if (getPageLocation() == null ? appReviewDialogArgs.getPageLocation() == null : getPageLocation().equals(appReviewDialogArgs.getPageLocation())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The one-field form of the 31-based fold: a PageLocation with hash 5 gives 36, and null
        // gives 31.
        return 31 + (getPageLocation() != null ? getPageLocation().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppReviewDialogArgs{pageLocation=" + getPageLocation() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull AppReviewDialogArgs appReviewDialogArgs) {
            this.arguments = new HashMap();
            // Copies only the entries, so the PageLocation object is shared with the source
            // instance.
            this.arguments.putAll(appReviewDialogArgs.arguments);
        }

        public Builder(@NonNull PageLocation pageLocation) {
            this.arguments = new HashMap();
            // A null value skips the put and reaches the throw below, so this Builder is never
            // returned empty.
            if (pageLocation != null) {
                this.arguments.put("pageLocation", pageLocation);
                return;
            }
            throw new IllegalArgumentException("Argument \"pageLocation\" is marked as non-null but was passed a null value.");
        }

        public AppReviewDialogArgs build() {
            // The private constructor copies the Builder's map, so the built instance does not
            // share storage with the Builder.
            return new AppReviewDialogArgs(this.arguments);
        }

        @NonNull
        public PageLocation getPageLocation() {
            return (PageLocation) this.arguments.get("pageLocation");
        }
    }

    private AppReviewDialogArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }
}
