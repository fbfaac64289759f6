package json;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.JsonElement;

/**
 * kotlinx.serialization's Json codec as the home screen's listeners call it (RoomEvents.json is
 * one): encode a value, parse a string to an element.
 */
public abstract class Json {
    public abstract String encodeToString(SerializationStrategy serializer, Object value);

    public abstract JsonElement parseToJsonElement(String string);
}
