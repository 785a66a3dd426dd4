// Stand-in for com.google.firebase:firebase-config (Remote Config), which no registry here serves.
package com.google.firebase.remoteconfig;

/** Handle of a registered {@link ConfigUpdateListener}. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
