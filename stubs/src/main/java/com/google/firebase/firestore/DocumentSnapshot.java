// Stand-in for com.google.firebase:firebase-firestore, which no registry here serves: an in-memory store whose
// snapshot listeners see what is written.
package com.google.firebase.firestore;

import java.util.Map;

/** A document's fields at one moment; no data when the document does not exist. */
public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
