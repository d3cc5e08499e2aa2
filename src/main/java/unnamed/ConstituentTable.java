/*
 * Static lookup from a lowercase constituent name to its seven coefficients, filled once when the
 * class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Astronomical-argument coefficients of the minor constituents TidePredictor infers, over
 * (tau, s, h, p, N, p', 90°): the argument in degrees is their sum of products.
 */
public final class ConstituentTable {
    /**
     * HashMap.get gives null for a name not in the table; each array holds seven numbers in the
     * order of the class comment.
     */
    public static final Map<String, double[]> coefficients = new HashMap<>();

    private static void put(String name, double... c) {
        coefficients.put(name, c);
    }

    static {
        // For example 2q1 gives tau - 3s + 2p - 90°, the last coefficient multiplying the fixed
        // 90°.
        put("2q1", 1, -3, 0, 2, 0, 0, -1);
        put("sigma1", 1, -3, 2, 0, 0, 0, -1);
        put("rho1", 1, -2, 2, -1, 0, 0, -1);
        put("m1b", 1, 0, 0, -1, 0, 0, 1);
        put("m1a", 1, 0, 0, 1, 0, 0, 1);
        put("chi1", 1, 0, 2, -1, 0, 0, 1);
        put("pi1", 1, 1, -3, 0, 0, 1, -1);
        put("phi1", 1, 1, 2, 0, 0, 0, 1);
        put("theta1", 1, 2, -2, 1, 0, 0, 1);
        put("j1", 1, 2, 0, -1, 0, 0, 1);
        put("oo1", 1, 3, 0, 0, 0, 0, 1);
        put("2n2", 2, -2, 0, 2, 0, 0, 0);
        put("mu2", 2, -2, 2, 0, 0, 0, 0);
        put("nu2", 2, -1, 2, -1, 0, 0, 0);
        put("lambda2", 2, 1, -2, 1, 0, 0, 2);
        put("l2a", 2, 1, 0, -1, 0, 0, 2);
        put("l2b", 2, 1, 0, 1, 0, 0, 0);
        put("t2", 2, 2, -3, 0, 0, 1, 0);
        put("eps2", 2, -3, 2, 1, 0, 0, 0);
        put("eta2", 2, 3, 0, -1, 0, 0, 0);
    }

    /**
     * Holds no instance state; callers read the static map.
     */
    private ConstituentTable() {
    }
}
