/*
 * Builds one shared ProvidedValue from the default factories when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final ProvidedValue defaultInstance;

    static {
        DefaultFactories factory = DefaultFactories.DEFAULT;
        defaultInstance = new ProvidedValue(factory);
    }
}
