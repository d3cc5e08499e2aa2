/*
 * Publishes the dispatcher held by MainDispatcherHolder as one shared static constant.
 */
package unnamed;

public abstract class DefaultValues {
    public static final MainDispatcher defaults;

    static {
        Dispatcher dispatcher = AppDefaults.DEFAULT_ENTRY;
        defaults = MainDispatcherHolder.dispatcher;
    }
}
