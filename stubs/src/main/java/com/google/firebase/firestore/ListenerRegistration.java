// Stand-in for com.google.firebase:firebase-firestore, which no registry here serves: an in-memory store whose
// snapshot listeners see what is written.
package com.google.firebase.firestore;

/** Handle of a snapshot listener; remove() stops its events. */
public interface ListenerRegistration {
    void remove();
}
