package pa;

/**
 * kotlinx.serialization's SerialDescriptor under the short name the JSON name checks use; the same
 * short members as pa.SerialDescriptor.
 */
public interface g_2 extends SerialDescriptor {
}
