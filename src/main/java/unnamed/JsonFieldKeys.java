/*
 * Prebuilt JsonReader option set that matches the keys nm, r and hd to indexes 0, 1 and 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonFieldKeys {
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of("nm", "r", "hd");
}
