// Stand-in for com.google.firebase:firebase-config (Remote Config), which no registry here serves.
package com.google.firebase.remoteconfig;

import java.util.Set;

/** The keys that a real-time Remote Config update changed. */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
