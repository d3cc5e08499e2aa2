/*
 * Holds one shared FontLoader2 built from 26 and two SpecOption values.
 */
package unnamed;

public abstract class SpecConstants {

    public static final FontLoader2 DEFAULT_SPEC = new FontLoader2(26, SpecOption.PRIMARY, SpecOption.SECONDARY);
}
