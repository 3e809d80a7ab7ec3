/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. A local key-value store with the members the app calls: getInstance, fetchAndActivate,
 * getString, getLong. There is no console to fetch from: a value is read from the system property
 * "remoteconfig.<key>" when one is set, else from the in-app defaults below, else Firebase's own
 * defaults for a missing key ("" and 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The values the app relies on before anything is fetched: no forced update, its own rate-us frequency. */
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("applicationVersion", "0");
        DEFAULTS.put("rateUsDialogFrequency", "0");
    }

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> active = new HashMap<>(DEFAULTS);

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Activates the values set as system properties; reports whether any value changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = false;
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("remoteconfig.")) {
                String value = System.getProperty(key);
                changed |= !value.equals(active.put(key.substring("remoteconfig.".length()), value));
            }
        }
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException notANumber) {
            return 0L;
        }
    }
}
