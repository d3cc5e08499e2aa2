/*
 * Gson type adapter that converts UUIDs to and from their string form, reading a JSON null as null
 * and writing null for a null value.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String uuid = in.nextString();
        try {
            return UUID.fromString(uuid);
        } catch (IllegalArgumentException e) {
            // A malformed string becomes a JsonSyntaxException naming the value and its JSON path.
            throw new JsonSyntaxException("Failed parsing '" + uuid + "' as UUID; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        UUID uuid = (UUID) value;
        // A non-null value is cast to UUID, so any other type fails the cast; toString gives the
        // standard hyphenated 36-character form.
        out.value(uuid == null ? null : uuid.toString());
    }
}
