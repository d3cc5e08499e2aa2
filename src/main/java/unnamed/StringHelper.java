package unnamed;

/** Builds the texts of toString and log lines. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder holding {@code prefix}, the value and {@code suffix}, for more to be appended. */
    public static StringBuilder builderOf(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** The text followed by the value, "null" for none. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
