package unnamed;

/**
 * Shared sets of key names, built once when the class loads.
 */
public abstract class PropertyNames {
    public static final FontLoader2 elementProperties = FontLoader2.of("ch", "size", "w", "style", "fFamily", "data");
    public static final FontLoader2 shapeKeys = FontLoader2.of("shapes");
}
