/*
 * Carries TabActivity's navigation arguments in a string-keyed map: a required int
 * intent_open_fragment and an optional Bundle paymentSuccessfulArgs. It converts them to and from
 * an Android Bundle. fromBundle rejects a Bundle without intent_open_fragment and defaults
 * paymentSuccessfulArgs to null. Builder must be seeded with intent_open_fragment or copied from
 * an instance, so everything it builds has that key, and build copies the map so the builder can
 * keep changing.
 */
package com.brivivel.sydera.views.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TabActivityArgs implements NavArgs {
    private final HashMap values;

    private TabActivityArgs() {
        this.values = new HashMap();
    }

    private TabActivityArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    @NonNull
    public static TabActivityArgs fromBundle(@NonNull Bundle bundle) {
        TabActivityArgs tabActivityArgs = new TabActivityArgs();
        bundle.setClassLoader(TabActivityArgs.class.getClassLoader());
        // Only intent_open_fragment has no default. The whole parse sits inside this branch, and
        // any Bundle lacking the key falls through to the IllegalArgumentException below.
        if (bundle.containsKey("intent_open_fragment")) {
            tabActivityArgs.values.put("intent_open_fragment", Integer.valueOf(bundle.getInt("intent_open_fragment")));
            if (bundle.containsKey("paymentSuccessfulArgs")) {
                // Bundle implements Parcelable, so this check passes and the nested Bundle is read
                // as is.
                if (!Parcelable.class.isAssignableFrom(Bundle.class) && !Serializable.class.isAssignableFrom(Bundle.class)) {
                    throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                tabActivityArgs.values.put("paymentSuccessfulArgs", (Bundle) bundle.get("paymentSuccessfulArgs"));
            } else {
                tabActivityArgs.values.put("paymentSuccessfulArgs", null);
            }
            return tabActivityArgs;
        }
        throw new IllegalArgumentException("Required argument \"intent_open_fragment\" is missing and does not have an android:defaultValue");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // No default is written for intent_open_fragment, unlike the optional argument below.
        // Every instance from fromBundle or Builder holds the key, so for those it is always
        // written.
        if (this.values.containsKey("intent_open_fragment")) {
            bundle.putInt("intent_open_fragment", ((Integer) this.values.get("intent_open_fragment")).intValue());
        }
        if (this.values.containsKey("paymentSuccessfulArgs")) {
            Bundle paymentSuccessfulArgs = (Bundle) this.values.get("paymentSuccessfulArgs");
            // Since Bundle is Parcelable, this branch is taken for both a null and a non-null
            // value, and the value goes out through putParcelable.
            if (Parcelable.class.isAssignableFrom(Bundle.class) || paymentSuccessfulArgs == null) {
                bundle.putParcelable("paymentSuccessfulArgs", Parcelable.class.cast(paymentSuccessfulArgs));
            } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
                bundle.putSerializable("paymentSuccessfulArgs", Serializable.class.cast(paymentSuccessfulArgs));
            } else {
                throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key still writes a null entry, which fromBundle later reads back as null.
            bundle.putSerializable("paymentSuccessfulArgs", null);
        }
        return bundle;
    }

    public int getIntentOpenFragment() {
        return ((Integer) this.values.get("intent_open_fragment")).intValue();
    }

    public Bundle getPaymentSuccessfulArgs() {
        return (Bundle) this.values.get("paymentSuccessfulArgs");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TabActivityArgs tabActivityArgs = (TabActivityArgs) obj;
        // Key presence is compared before values, so one instance holding paymentSuccessfulArgs as
        // null differs from one lacking the key.
        if (this.values.containsKey("intent_open_fragment") != tabActivityArgs.values.containsKey("intent_open_fragment") || getIntentOpenFragment() != tabActivityArgs.getIntentOpenFragment() || this.values.containsKey("paymentSuccessfulArgs") != tabActivityArgs.values.containsKey("paymentSuccessfulArgs")) {
            return false;
        }
        if (getPaymentSuccessfulArgs() == null ? tabActivityArgs.getPaymentSuccessfulArgs() != null : !getPaymentSuccessfulArgs().equals(tabActivityArgs.getPaymentSuccessfulArgs())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same result as the usual (31+n)*31+h fold. For example, intentOpenFragment 3 with null
        // paymentSuccessfulArgs gives (3+31)*31=1054.
        return ((getIntentOpenFragment() + 31) * 31) + (getPaymentSuccessfulArgs() != null ? getPaymentSuccessfulArgs().hashCode() : 0);
    }

    public String toString() {
        return "TabActivityArgs{intentOpenFragment=" + getIntentOpenFragment() + ", paymentSuccessfulArgs=" + getPaymentSuccessfulArgs() + "}";
    }

    public static final class Builder {
        private final HashMap values;

        public Builder(@NonNull TabActivityArgs tabActivityArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.putAll(tabActivityArgs.values);
        }

        /**
         * Seeds the required argument, so getIntentOpenFragment on this builder and on its built
         * instances never unboxes null.
         */
        public Builder(int intentOpenFragment) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("intent_open_fragment", Integer.valueOf(intentOpenFragment));
        }

        public TabActivityArgs build() {
            return new TabActivityArgs(this.values);
        }

        public Builder setPaymentSuccessfulArgs(Bundle bundle) {
            this.values.put("paymentSuccessfulArgs", bundle);
            return this;
        }

        public int getIntentOpenFragment() {
            return ((Integer) this.values.get("intent_open_fragment")).intValue();
        }

        public Bundle getPaymentSuccessfulArgs() {
            return (Bundle) this.values.get("paymentSuccessfulArgs");
        }
    }
}
