/*
 * Moves the one required argument of the transfer success screen, the recipient email, between a
 * Bundle and a typed object. fromBundle is the only way to get an instance and checks the email on
 * the way in. toBundle writes it back out, and equals and hashCode compare just that email.
 */
package com.brivivel.sydera.views.home.mytickets.transfer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the transfer success screen: the required recipient email.
 */
public class QRTicketTransferSuccessFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private QRTicketTransferSuccessFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static QRTicketTransferSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QRTicketTransferSuccessFragmentArgs __result = new QRTicketTransferSuccessFragmentArgs();
        // Sets the Bundle's class loader to this class's own before any value is read from it.
        bundle.setClassLoader(QRTicketTransferSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            // A key that is present but holds null is refused with a different message from a
            // missing key; both end in IllegalArgumentException, so no instance ever lacks an
            // email.
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("email", email);
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getEmail() {
        return (String) values.get("email");
    }

    @NonNull
    public Bundle toBundle() {
        // Email is always present after fromBundle, so fromBundle(args.toBundle()) yields an
        // object equal to args.
        Bundle __result = new Bundle();
        if (values.containsKey("email")) {
            String email = (String) values.get("email");
            __result.putString("email", email);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QRTicketTransferSuccessFragmentArgs that = (QRTicketTransferSuccessFragmentArgs) object;
        if (values.containsKey("email") != that.values.containsKey("email")) {
            return false;
        }
        return getEmail() != null ? getEmail().equals(that.getEmail()) : that.getEmail() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QRTicketTransferSuccessFragmentArgs{"
                + "email=" + getEmail()
                + "}";
    }
}
