/*
 * Holds one shared static CurveTriple pool, created once at class load.
 */
package unnamed;

public abstract class ArrayPools {
    public static final CurveTriple POOL = new CurveTriple(4);
}
