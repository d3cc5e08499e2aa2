package unnamed;

/**
 * Shared defaults that point at existing singleton instances.
 */
public abstract class AppDefaults {
    public static final DefaultEntry DEFAULT_ENTRY = DefaultEntry.INSTANCE;
    public static final TideDispatcherHolder DEFAULT_OPTIONS = TideDispatcherHolder.DEFAULT;
}
