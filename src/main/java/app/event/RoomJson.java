package app.event;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;

/**
 * The room events' JSON codec (RoomEvents.json): a kotlinx Json built from the given configuration.
 * The post methods and the Unity bridge call it by the short names c (encode), d (parse to an
 * element), a (decode an element) and b (decode a string); the Kotlin callers use Json's own names.
 */
public final class RoomJson extends json.Json {
    public final Json json;

    public RoomJson(Function1 builderAction) {
        this.json = JsonKt.Json(Json.Default, builderAction);
    }

    public final String encodeToString(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }

    public final JsonElement parseToJsonElement(String string) {
        return json.parseToJsonElement(string);
    }

    public final String c(SerializationStrategy serializer, Object value) {
        return encodeToString(serializer, value);
    }

    public final JsonElement d(String string) {
        return parseToJsonElement(string);
    }

    public final Object a(DeserializationStrategy deserializer, JsonElement element) {
        return json.decodeFromJsonElement(deserializer, element);
    }

    public final Object b(String string, DeserializationStrategy deserializer) {
        return json.decodeFromString(deserializer, string);
    }
}
