/*
 * Creates a Logger tagged "Auth", passing the given strings as its extra arguments.
 */
package app.authsdk;

import com.google.android.gms.common.logging.Logger;

public abstract class AuthFactory {
    public static Logger createAuth(String... usernames) {
        return new Logger("Auth", usernames);
    }
}
