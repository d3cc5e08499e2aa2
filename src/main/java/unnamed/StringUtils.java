package unnamed;

/** String helpers of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    /** {@code prefix} followed by the value, "null" for none. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixWith(Object value, String prefix) {
        return prefixed(value, prefix);
    }
}
