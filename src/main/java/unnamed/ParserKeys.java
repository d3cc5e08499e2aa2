/*
 * Holds two static FontLoader2 key sets built from short field names, plus mutable shape, width,
 * height, x and y property fields.
 */
package unnamed;

public final class ParserKeys {
    public static final FontLoader2 keyEf;
    public static final FontLoader2 keyNmV;
    public ShapeProperty shapeFields;
    public FloatProperty widthField;
    public FloatProperty heightField;
    public FloatProperty xField;
    public FloatProperty yField;

    static {
        keyEf = FontLoader2.of("ef");
        keyNmV = FontLoader2.of("nm", "v");
    }

}
