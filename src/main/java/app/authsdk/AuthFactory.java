package app.authsdk;

import tagging.TaggedComponent;

public abstract class AuthFactory {
    /**
     * Wraps the given names under the fixed tag "Auth".
     */
    public static TaggedComponent createAuth(String... usernames) {
        return new TaggedComponent("Auth", usernames);
    }
}
