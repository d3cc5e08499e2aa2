/*
 * Holds one shared FontValue built from CompositionLocalDefault.viewModelStoreDefault.
 */
package unnamed;

public abstract class DefaultFontHolder {
    public static final FontValue DEFAULT_INSTANCE = new FontValue(CompositionLocalDefault.viewModelStoreDefault);
}
