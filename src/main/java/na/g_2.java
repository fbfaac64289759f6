package na;

/**
 * kotlinx.serialization's SerializationException under the name the callers throw.
 */
public class g_2 extends kotlinx.serialization.SerializationException {
    public g_2(String message) {
        super(message);
    }
}
