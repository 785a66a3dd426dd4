// Stand-in for com.google.firebase:firebase-config (Remote Config), which no registry here serves.
package com.google.firebase.remoteconfig;

/** Listener of real-time Remote Config updates. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
