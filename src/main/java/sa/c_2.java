package sa;

/**
 * kotlinx.serialization's Json under the name the callers use, over the instance a.
 */
public final class c_2 {
    public final kotlinx.serialization.json.Json a;

    public c_2(kotlinx.serialization.json.Json json) {
        this.a = json;
    }
}
