/*
 * Carries the email address that the email-confirmation screen needs, read from a navigation
 * Bundle under the key "email" and kept in a private map. fromBundle rejects a missing key or a
 * null string, so every instance it returns holds a non-null email. equals, hashCode and toString
 * work from that value alone. Builder starts from an existing instance or from a non-null email.
 */
package com.brivivel.sydera.views.account.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmailConfirmationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EmailConfirmationFragmentArgs() {
    }

    @NonNull
    public static EmailConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailConfirmationFragmentArgs __result = new EmailConfirmationFragmentArgs();
        // The class loader is set before any read so the bundle can resolve app classes if it has
        // to unparcel them.
        bundle.setClassLoader(EmailConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            // getString returns null both when the stored value is null and when it is not a
            // String, so either case ends in the null-value error below.
            String email = bundle.getString("email");
            if (email != null) {
                __result.arguments.put("email", email);
            } else {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EmailConfirmationFragmentArgs that = (EmailConfirmationFragmentArgs) object;
        // A map lacking "email" never equals one that has it. After that, strings are compared
        // with String.equals, and two nulls count as equal.
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            if (getEmail().equals(that.getEmail())) {
                return true;
            }
        } else if (that.getEmail() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, an email whose hashCode is 97 hashes to 31 + 97 = 128; a null email hashes
        // to 31.
        return 31 + (getEmail() != null ? getEmail().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "EmailConfirmationFragmentArgs{email=" + getEmail() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull EmailConfirmationFragmentArgs original) {
            // Copies the original's entries into the Builder's own map rather than sharing the
            // map.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String email) {
            // The explicit null check enforces the @NonNull contract at construction time, with
            // the same message fromBundle uses.
            if (email != null) {
                this.arguments.put("email", email);
                return;
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getEmail() {
            return (String) this.arguments.get("email");
        }
    }
}
