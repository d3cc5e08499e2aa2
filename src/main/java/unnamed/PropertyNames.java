/*
 * Holds name sets, built once, for the Lottie JSON reader. selectName returns a name's position in
 * the set, so "ch" is 0 and "data" is 5, and reordering the names changes the index each parser
 * branch receives.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyNames {
    public static final JsonReader.Options elementProperties = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options shapeKeys = JsonReader.Options.of("shapes");
}
