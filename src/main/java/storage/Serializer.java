package storage;

import androidx.datastore.core.CorruptionException;

/** What a stored configuration answers when its file can't be read. */
public interface Serializer {
    Object readFrom(CorruptionException e);
}
