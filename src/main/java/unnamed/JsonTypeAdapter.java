/*
 * Base for Gson stream adapters that read and write one value. nullSafe wraps the adapter in a
 * NullSafeTypeAdapter, but returns an adapter that already is one unchanged rather than wrapping
 * it twice.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;

    public final NullSafeTypeAdapter nullSafe() {
        if (!(this instanceof NullSafeTypeAdapter)) {
            return new NullSafeTypeAdapter(this);
        }
        return (NullSafeTypeAdapter) this;
    }
}
