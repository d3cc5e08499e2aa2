/*
 * Gson adapter around a delegate that maps JSON null and Java null to each other without calling
 * the delegate; every other value goes to the delegate.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;

    public NullSafeTypeAdapter(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.read(jsonReader);
        }
        // Consumes the null token so the reader moves past it before returning.
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
