package unnamed;

public interface FontResolveInterceptor {
    /**
     * Always true; reading it runs initialize when the interface is initialized.
     */
    boolean initialized = initialize();

    // Loads the companion instance together with this interface.
    static boolean initialize() {
        FontResolveInterceptorCompanion companion = FontResolveInterceptorCompanion.INSTANCE;
        return true;
    }
}
