package sa;

/**
 * The alternative names of a JSON element (kotlinx.serialization.json.JsonNames) as the callers
 * read them: names().
 */
public interface u_2 {
    String[] names();
}
