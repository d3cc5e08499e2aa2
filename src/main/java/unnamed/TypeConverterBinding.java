/*
 * Pairs a converter with the source and target classes it links, in three final fields set once by
 * the constructor.
 */
package unnamed;

public final class TypeConverterBinding {
    public final Class sourceType;
    public final Converter converter;
    public final Class targetType;

    public TypeConverterBinding(Class sourceType, Class targetType, Converter converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
