// Stand-in for com.google.firebase:firebase-firestore, which no registry here serves: an in-memory store whose
// snapshot listeners see what is written.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** One document: its fields (none until written) and the listeners that see each change. */
public class DocumentReference {
    private final String path;
    private Map<String, Object> data;
    private final CopyOnWriteArrayList<EventListener<DocumentSnapshot>> listeners = new CopyOnWriteArrayList<>();

    DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Registers the listener; it sees the document now and after every write or delete. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        listeners.add(listener);
        listener.onEvent(snapshot(), null);
        return () -> listeners.remove(listener);
    }

    public Task<Void> set(Map<String, Object> fields) {
        synchronized (this) {
            data = new HashMap<>(fields);
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (this) {
            data = null;
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    private synchronized DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
    }

    private void notifyListeners() {
        DocumentSnapshot snapshot = snapshot();
        for (EventListener<DocumentSnapshot> listener : listeners) listener.onEvent(snapshot, null);
    }
}
