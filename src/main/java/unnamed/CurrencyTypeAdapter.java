/*
 * Gson adapter that maps Currency objects to and from their ISO 4217 code strings.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        String currencyCode = jsonReader.nextString();
        // Currency.getInstance throws IllegalArgumentException for an unknown code. That exception
        // is rewrapped as a JsonSyntaxException whose message names the code and the JSON path
        // just read.
        try {
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            StringBuilder builder = new StringBuilder(StringUtils.concat("Failed parsing '", currencyCode, "' as Currency; at path "));
            builder.append(jsonReader.getPreviousPath());
            throw new JsonSyntaxException(builder.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Expects a non-null Currency and writes only its code.
        jsonWriter.value(((Currency) obj).getCurrencyCode());
    }
}
