// Stand-in for com.google.firebase:firebase-config (Remote Config), which no registry here serves.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A Remote Config failure with its code. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
