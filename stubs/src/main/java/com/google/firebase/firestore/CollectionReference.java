// Stand-in for com.google.firebase:firebase-firestore, which no registry here serves: an in-memory store whose
// snapshot listeners see what is written.
package com.google.firebase.firestore;

/** A collection of documents by path. */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document with this id; the same reference (and its listeners) for the same path. */
    public DocumentReference document(String documentPath) {
        synchronized (firestore) {
            return firestore.documents.computeIfAbsent(path + "/" + documentPath, DocumentReference::new);
        }
    }
}
