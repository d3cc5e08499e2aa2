/*
 * Describes one kind of primitive array for an array pool. Type 0 means byte arrays; every other
 * type means int arrays. It gives the length of an array, the bytes per element and the pool's
 * name.
 */
package unnamed;

public final class PrimitiveArrayType {

    public final int type;

    public PrimitiveArrayType(int type) {
        this.type = type;
    }

    public final int getLength(Object object) {
        switch (type) {
            case 0:
                return ((byte[]) object).length;
            default:
                return ((int[]) object).length;
        }
    }

    /**
     * Bytes per element, so an int[] of 10 elements takes 10 × 4 = 40 bytes.
     */
    public final int getElementSize() {
        switch (type) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String getPoolName() {
        switch (type) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
