package l1;

/**
 * A DataStore's connection to its storage (androidx.datastore's StorageConnection) under the name
 * the callers use.
 */
public interface StorageConnection<T> extends androidx.datastore.core.StorageConnection<T> {
}
