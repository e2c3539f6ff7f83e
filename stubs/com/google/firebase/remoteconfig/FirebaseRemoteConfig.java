package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, which no
 * registry serves). There is no Remote Config backend here: the active values are those of the data file
 * remote_config.properties beside this source (as if activated on an earlier start), settings are kept, a fetch
 * completes at once with nothing new activated, and any other key reads as "".
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private FirebaseRemoteConfig() {
        String name = "stubs/com/google/firebase/remoteconfig/remote_config.properties";
        Properties values = new Properties();
        InputStream resource = FirebaseRemoteConfig.class.getResourceAsStream("/" + name);
        try (InputStream in = resource != null ? resource : new FileInputStream(new File(name))) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Remote Config stand-in: no " + name, e);
        }
        values.stringPropertyNames().forEach(key -> activeValues.put(key, values.getProperty(key)));
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
