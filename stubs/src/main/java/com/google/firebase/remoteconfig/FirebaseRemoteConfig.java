// Stand-in for com.google.firebase:firebase-config (Remote Config), which no registry here serves. It keeps the defaults
// it is given and answers from them; there is no remote service, so a fetch brings nothing new and no update arrives.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.xmlpull.v1.XmlPullParser;

/** Remote Config values: the in-app defaults (no fetched values over them). */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final CopyOnWriteArrayList<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Sets the defaults from an XML resource of {@code <entry><key/><value/></entry>} elements. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Map<String, String> values = new HashMap<>();
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
                else if (event == XmlPullParser.TEXT && "value".equals(tag)) value = parser.getText();
                else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) values.put(key, value);
                    if ("entry".equals(parser.getName())) { key = null; value = null; }
                    tag = null;
                }
            }
            synchronized (this) {
                defaults.putAll(values);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Fetches (nothing new: there is no remote service) and activates what was fetched. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** Makes the fetched values active; answers whether anything changed (never: nothing is fetched). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    private synchronized String value(String key) {
        return defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        switch (value.trim().toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on": return true;
            default: return false;
        }
    }
}
