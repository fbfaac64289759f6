package sa;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * A Json instance as the Java callers use it: b(string, deserializer) decodes; every other call of
 * the string format goes to json.
 */
public final class JsonCodec implements StringFormat {
    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public Object b(String string, DeserializationStrategy deserializer) {
        return this.json.decodeFromString(deserializer, string);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return this.json.getSerializersModule();
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return this.json.encodeToString(serializer, value);
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        return this.json.decodeFromString(deserializer, string);
    }
}
