/*
 * Converts Character values to and from one-character JSON strings, and writes a null Character as
 * JSON null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CharacterTypeAdapter extends JsonTypeAdapter {
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Character ch = (Character) obj;
        writer.value(ch == null ? null : String.valueOf(ch));
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null token has to be consumed before returning, or the reader would stay positioned on
        // it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String next = reader.nextString();
        // Only a string of exactly one char is accepted: "a" reads as 'a', while "" or "ab" throw
        // with the reader path appended.
        if (next.length() == 1) {
            return Character.valueOf(next.charAt(0));
        }
        throw new JsonSyntaxException(new StringBuilder(StringUtils.concat("Expecting character, got: ", next, "; at ")).append(reader.getPreviousPath()).toString());
    }
}
