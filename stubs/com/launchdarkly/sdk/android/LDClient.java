package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

import java.io.Closeable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the LaunchDarkly Android SDK's LDClient (the SDK is not served by the registries).
 * It reaches no flag service: every flag answers the default the caller gives, but those a test
 * turns on in FLAGS, and identify just switches the current context.
 */
public class LDClient implements Closeable {

    /** Flags a test sets (key to value); a test that sets one clears it after. */
    public static final java.util.Map<String, Boolean> FLAGS = new java.util.concurrent.ConcurrentHashMap<>();

    private final LDConfig config;
    private LDContext context;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        return new LDClient(config, context);
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return FLAGS.getOrDefault(flagKey, defaultValue);
    }

    @Override
    public void close() {
    }
}
