package l1;

/**
 * The last state of a DataStore (androidx.datastore's Final): it was closed, with the cause it was
 * closed for.
 */
public final class Final {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        this.finalException = finalException;
    }
}
