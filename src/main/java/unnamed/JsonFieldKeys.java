package unnamed;

public abstract class JsonFieldKeys {
    /**
     * Option set built once from three key names and shared by all users.
     */
    public static final FontLoader2 OPTIONS = FontLoader2.of("nm", "r", "hd");
}
