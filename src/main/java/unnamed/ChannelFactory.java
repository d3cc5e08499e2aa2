package unnamed;

/**
 * Tide astronomy for TidePredictor: the mean longitudes of moon and sun, the constituents'
 * speeds and phases at 1992-01-01 00:00 UTC, and the nodal corrections.
 */
public final class ChannelFactory {
    /** Constituents with their argument over (15°·UT hour, s, h, p, p', constant degrees). */
    public static final String[] names = {
            "m2", "s2", "k1", "o1", "n2", "p1", "k2", "q1", "2n2", "mu2", "nu2", "l2", "t2", "j1", "m1", "oo1",
            "rho1", "mf", "mm", "ssa", "m4", "ms4", "mn4", "m6", "m8", "mk3", "s6", "2sm2", "2mk3", "s1", "sa",
            "msf", "m3",
    };
    private static final double[][] arguments = {
            {2, -2, 2, 0, 0, 0}, {2, 0, 0, 0, 0, 0}, {1, 0, 1, 0, 0, 90}, {1, -2, 1, 0, 0, -90},
            {2, -3, 2, 1, 0, 0}, {1, 0, -1, 0, 0, -90}, {2, 0, 2, 0, 0, 0}, {1, -3, 1, 1, 0, -90},
            {2, -4, 2, 2, 0, 0}, {2, -4, 4, 0, 0, 0}, {2, -3, 4, -1, 0, 0}, {2, -1, 2, -1, 0, 180},
            {2, 0, -1, 0, 1, 0}, {1, 1, 1, -1, 0, 90}, {1, -1, 1, 0, 0, 90}, {1, 2, 1, 0, 0, 90},
            {1, -3, 3, -1, 0, -90}, {0, 2, 0, 0, 0, 0}, {0, 1, 0, -1, 0, 0}, {0, 0, 2, 0, 0, 0},
            {4, -4, 4, 0, 0, 0}, {4, -2, 2, 0, 0, 0}, {4, -5, 4, 1, 0, 0}, {6, -6, 6, 0, 0, 0},
            {8, -8, 8, 0, 0, 0}, {3, -2, 3, 0, 0, 90}, {6, 0, 0, 0, 0, 0}, {2, 2, -2, 0, 0, 0},
            {3, -4, 3, 0, 0, -90}, {1, 0, 0, 0, 0, 90}, {0, 0, 1, 0, -1, 0}, {0, 2, -2, 0, 0, 0},
            {3, -3, 3, 0, 0, 0},
    };
    /** Rates of 15°·UT hour, s, h, p and p' in degrees a day. */
    private static final double[] rates = {360.0, 13.17639648, 0.98564736, 0.11140353, 1.7192 / 36525.0};
    /** Phase at 1992-01-01 00:00 UTC, radians. */
    public static final double[] phases = new double[names.length];
    /** Radians a second. */
    public static final double[] speeds = new double[names.length];

    static {
        DoubleVector[] start = astronomicalArguments(new DoubleVector(48622.0, 1));
        double[] longitudes = {0.0, start[0].values[0], start[1].values[0], start[2].values[0], start[4].values[0]};
        for (int i = 0; i < names.length; i++) {
            double phase = arguments[i][5];
            double speed = 0.0;
            for (int j = 0; j < 5; j++) {
                phase += arguments[i][j] * longitudes[j];
                speed += arguments[i][j] * rates[j];
            }
            phases[i] = Math.toRadians(((phase % 360.0) + 360.0) % 360.0);
            speeds[i] = Math.toRadians(speed) / 86400.0;
        }
    }

    /**
     * Mean longitudes in degrees at the modified Julian dates: moon s, sun h, lunar perigee p,
     * ascending node N and solar perigee p'.
     */
    public static DoubleVector[] astronomicalArguments(DoubleVector mjd) {
        DoubleVector t = mjd.addScalar(-51544.4993);
        return new DoubleVector[]{
                t.scale(13.17639648).addScalar(218.3164).mod(360.0),
                t.scale(0.98564736).addScalar(280.4661).mod(360.0),
                t.scale(0.11140353).addScalar(83.3535).mod(360.0),
                t.scale(-0.05295377).addScalar(125.0445).mod(360.0),
                t.scale(1.7192 / 36525.0).addScalar(282.94).mod(360.0),
        };
    }

    /**
     * Nodal corrections from the node longitude N (degrees): [0] the phase corrections in
     * radians, [1] the amplitude factors, one vector per name. Names without one get 0 and 1.
     */
    public static DoubleVector[][] nodalCorrections(DoubleVector node, String[] constituents) {
        int n = node.values.length;
        DoubleVector[] u = new DoubleVector[constituents.length];
        DoubleVector[] f = new DoubleVector[constituents.length];
        for (int k = 0; k < constituents.length; k++) {
            u[k] = new DoubleVector(0.0, n);
            f[k] = new DoubleVector(1.0, n);
            for (int i = 0; i < n; i++) {
                double[] uf = correction(constituents[k], Math.toRadians(node.values[i]));
                u[k].values[i] = Math.toRadians(uf[0]);
                f[k].values[i] = uf[1];
            }
        }
        return new DoubleVector[][]{u, f};
    }

    /** {u in degrees, f} of one constituent at node angle n (radians). */
    private static double[] correction(String name, double n) {
        double sinn = Math.sin(n), cosn = Math.cos(n), sin2n = Math.sin(2 * n), cos2n = Math.cos(2 * n);
        double sin3n = Math.sin(3 * n);
        switch (name) {
            case "mm":
                return new double[]{0.0, 1.0 - 0.130 * cosn};
            case "mf":
                return new double[]{-23.7 * sinn + 2.7 * sin2n - 0.4 * sin3n, 1.043 + 0.414 * cosn};
            case "q1":
            case "2q1":
            case "sigma1":
            case "rho1":
                return new double[]{Math.toDegrees(Math.atan(0.189 * sinn / (1.0 + 0.189 * cosn))),
                        Math.hypot(1.0 + 0.188 * cosn, 0.188 * sinn)};
            case "o1":
                return new double[]{10.8 * sinn - 1.3 * sin2n + 0.2 * sin3n,
                        Math.hypot(1.0 + 0.189 * cosn - 0.0058 * cos2n, 0.189 * sinn - 0.0058 * sin2n)};
            case "k1": {
                double re = 1.0 + 0.1158 * cosn - 0.0029 * cos2n, im = 0.1554 * sinn - 0.0029 * sin2n;
                return new double[]{Math.toDegrees(Math.atan(-im / re)), Math.hypot(re, im)};
            }
            case "k2": {
                double re = 1.0 + 0.2852 * cosn + 0.0324 * cos2n, im = 0.3108 * sinn + 0.0324 * sin2n;
                return new double[]{Math.toDegrees(Math.atan(-im / re)), Math.hypot(re, im)};
            }
            case "m2":
            case "n2":
            case "2n2":
            case "ms4":
                return m2(sinn, cosn, sin2n, cos2n, 1);
            case "m4":
            case "mn4":
                return m2(sinn, cosn, sin2n, cos2n, 2);
            default:
                return new double[]{0.0, 1.0};
        }
    }

    /** The M2 correction raised to a power: u times power, f to the power. */
    private static double[] m2(double sinn, double cosn, double sin2n, double cos2n, int power) {
        double re = 1.0 - 0.03731 * cosn + 0.00052 * cos2n, im = 0.03731 * sinn - 0.00052 * sin2n;
        return new double[]{power * Math.toDegrees(Math.atan(-im / re)), Math.pow(Math.hypot(re, im), power)};
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dpToPx(android.content.Context context, int dp) {
        return com.brivanex.util.system.DensityUtils.dip2px(context, dp);
    }

    /** sp to px (the user's font scale included), rounded to the nearest pixel. */
    public static int spToPx(android.content.Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private ChannelFactory() {
    }
}
