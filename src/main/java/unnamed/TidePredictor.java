/*
 * Predicts a tide height (z) or current component (u or v) at each given timestamp by harmonic
 * summation. Complex harmonic constants held in the public fields must be set before predict is
 * called. The constants are rescaled, and each of the 15 named constituents is summed with nodal
 * corrections from ChannelFactory. Twenty minor constituents are then inferred as fixed linear
 * combinations of major phasors, given their own nodal factors and phases, and added for every
 * minor name not already in the major list.
 */
package unnamed;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class TidePredictor {
    /**
     * Index k in this array also selects f[k], V[k] and u[k], so the constant arrays must use this
     * order and hold at least 15 entries.
     */
    public static final String[] constituentNames = {
            "2n2", "k1", "k2",
            "m2", "m4", "mf",
            "mm", "mn4", "ms4",
            "n2", "o1", "p1",
            "q1", "s1", "s2",
    };
    public double zFactor;
    /**
     * For u and v, each amplitude is divided by this factor over 100; a factor of 200 halves them.
     */
    public double uFactor;
    public double vFactor;
    /**
     * Complex harmonic constants, one per constituent in constituentNames order; predict reads the
     * array matching the channel.
     */
    public Phasor[] zConstituents;
    public Phasor[] uConstituents;
    public Phasor[] vConstituents;

    /**
     * Returns one value per input time in epoch milliseconds. Any channel other than z, u or v
     * returns null, and a null channel throws NullPointerException at equalsIgnoreCase.
     */
    public final double[] predict(long[] timesMs, String channel) {
        Phasor[] factors;
        double factorScale;
        double enthalpy;
        // z matches case-sensitively while u and v ignore case, so "Z" returns null.
        if ("z".equals(channel)) {
            enthalpy = this.zFactor;
            factors = this.zConstituents;
            // z amplitudes are scaled by 0.001, and u and v amplitudes by 0.0001.
            factorScale = 0.001;
        } else {
            boolean equal = channel.equalsIgnoreCase("u");
            factorScale = 0.0001;
            if (equal) {
                enthalpy = this.uFactor;
                factors = uConstituents;
            } else if (channel.equalsIgnoreCase("v")) {
                enthalpy = this.vFactor;
                factors = vConstituents;
            } else {
                return null;
            }
        }
        double[] amplitude = new double[factors.length];
        double[] phase = new double[factors.length];
        Phasor[] f = new Phasor[factors.length];
        for (int i = 0; i < factors.length; i++) {
            // The amplitude is the modulus of the constant: real 3 and imag 4 give 5, then 0.005
            // on channel z.
            amplitude[i] = Math.sqrt((factors[i].real * factors[i].real) + (factors[i].imag * factors[i].imag));
            if (channel.equalsIgnoreCase("u") || channel.equalsIgnoreCase("v")) {
                amplitude[i] = amplitude[i] / (enthalpy / 100.0);
            }
            amplitude[i] = amplitude[i] * factorScale;
            // The angle of the conjugate is mapped into 0 to 360 degrees, converted to radians and
            // negated, which restores the original angle modulo a full turn.
            phase[i] = Math.atan2(-factors[i].imag, factors[i].real) * 180.0 / Math.PI;
            if (phase[i] < 0.0) {
                phase[i] = phase[i] + 360;
            }
            phase[i] = (phase[i] * Math.PI) / 180.0; // to rad
            phase[i] = -1.0 * phase[i];
            // Math.exp(0.0 * phase) is 1, so f[i] is the input constant scaled by the amplitude
            // factor: (3, 4) on z becomes (0.003, 0.004).
            f[i] = new Phasor(amplitude[i] * Math.exp(0.0 * phase[i]) * Math.cos(phase[i]), amplitude[i] * Math.exp(0.0 * phase[i]) * Math.sin(phase[i]));
        }
        // days since 1992-01-01 UTC
        DoubleVector t = new DoubleVector(timesMs.length);
        ZoneId z = ZoneId.of("UTC");
        // Each timestamp becomes fractional days from this epoch; one and a half days after it
        // gives 1.5.
        long epochMs = LocalDateTime.of(1992, 1, 1, 0, 0).atZone(z).toInstant().toEpochMilli();
        for (int i = 0; i < timesMs.length; i++) {
            long ms = timesMs[i] - epochMs;
            t.values[i] = (1.0 * ms) / 86400000.0;
        }
        // 48622 shifts the day count to a modified Julian date
        DoubleVector[][] VU = ChannelFactory.nodalCorrections(ChannelFactory.astronomicalArguments(t.addScalar(48622.0))[3], constituentNames);
        DoubleVector[] V = VU[0];
        DoubleVector[] u = VU[1];
        int n = t.values.length;
        double[] tide = new double[n];
        Arrays.fill(tide, 0.0);
        // Each constituent's phase and speed come from the 33-entry ChannelFactory tables by name;
        // an unmatched name leaves both at 0, so its argument reduces to V[k].
        for (int k = 0; k < 15; k++) {
            int constituentIndex = -1;
            String name = constituentNames[k];
            for (int j = 0; j < 33; j++) {
                if (name.equals(ChannelFactory.names[j])) {
                    constituentIndex = j;
                    break;
                }
            }
            double[] constants = {0.0, 0.0};
            if (constituentIndex >= 0) {
                constants[0] = ChannelFactory.phases[constituentIndex];
                constants[1] = ChannelFactory.speeds[constituentIndex];
            }
            // Days times speed times 86400 applies the speed per second of elapsed time; the table
            // phase and V[k] are then added.
            DoubleVector hours = t.scale(constants[1]);
            DoubleVector angDegrees = hours.scale(86400.0);
            DoubleVector angDegreesk = angDegrees.addScalar(constants[0]);
            DoubleVector vukV = angDegreesk.add(V[k]);
            // The term is u[k] × (Re f cos arg − Im f sin arg), the real part of u[k] × f[k] ×
            // e^(i·arg).
            DoubleVector csargF = u[k].scale(f[k].real);
            DoubleVector coswt = vukV.cos();
            DoubleVector cosF = csargF.multiply(coswt);
            DoubleVector snargF = u[k].scale(f[k].imag);
            DoubleVector sinwt = vukV.sin();
            DoubleVector sinF = snargF.multiply(sinwt);
            DoubleVector vs = cosF.subtract(sinF);
            for (int k1 = 0; k1 < n; k1++) {
                tide[k1] += vs.values[k1];
            }
        }

        // phasors of the major constituents the minor ones are inferred from
        String[] shortPrinciple = new String[]{"q1", "o1", "p1", "k1", "n2", "m2", "s2", "k2", "2n2"};
        // Rows follow shortPrinciple order (0 q1, 1 o1, 3 k1, 4 n2, 5 m2, 6 s2 are read below),
        // and each row repeats the same constant phasor at every time step.
        Phasor[][] majorPhasors = (Phasor[][]) Array.newInstance(Phasor.class, 9, n);
        for (int k = 0; k < 9; k++) {
            int num;
            // The empty loop body stops num at the matching index; every name in shortPrinciple
            // appears in constituentNames, so num stays below 15.
            for (num = 0; num < 15 && !shortPrinciple[k].equals(constituentNames[num]); num++) {
            }
            for (int j = 0; j < n; j++) {
                majorPhasors[k][j] = f[num];
            }
        }
        String[] minorNames = {"2q1", "sigma1", "rho1", "m1b", "m1", "chi1", "pi1", "phi1", "theta1", "j1", "oo1", "2n2",
                "mu2", "nu2", "lambda2", "l2", "l2b", "t2", "eps2", "eta2"};
        // minor constituents that are not already predicted directly
        List<Integer> missing = new ArrayList<>();
        // Of the 20 minor names, only 2n2 at index 11 is already summed above, so missing holds
        // the other 19 indexes.
        HashSet<String> known = new HashSet<>(Arrays.asList(constituentNames));
        for (int i = 0; i < 20; i++) {
            if (!known.contains(minorNames[i])) {
                missing.add(i);
            }
        }
        Phasor[][] minorPhasors = (Phasor[][]) Array.newInstance(Phasor.class, 20, n);
        for (int i = 0; i < n; i++) {
            // Each minor phasor is a fixed mix of two major ones: diurnals from q1, o1 and k1,
            // semidiurnals from n2, m2 and s2. Index 0 is 0.263·q1 − 0.0252·o1.
            minorPhasors[0][i] = majorPhasors[0][i].scale(0.263).subtract(majorPhasors[1][i].scale(0.0252));
            minorPhasors[1][i] = majorPhasors[0][i].scale(0.297).subtract(majorPhasors[1][i].scale(0.0264));
            minorPhasors[2][i] = majorPhasors[0][i].scale(0.164).add(majorPhasors[1][i].scale(0.0048));
            minorPhasors[3][i] = majorPhasors[1][i].scale(0.014).add(majorPhasors[3][i].scale(0.0101));
            minorPhasors[4][i] = majorPhasors[1][i].scale(0.0389).add(majorPhasors[3][i].scale(0.0282));
            minorPhasors[5][i] = majorPhasors[1][i].scale(0.0064).add(majorPhasors[3][i].scale(0.006));
            minorPhasors[6][i] = majorPhasors[1][i].scale(0.003).add(majorPhasors[3][i].scale(0.0171));
            minorPhasors[7][i] = majorPhasors[1][i].scale(-0.0015).add(majorPhasors[3][i].scale(0.0152));
            minorPhasors[8][i] = majorPhasors[1][i].scale(-0.0065).add(majorPhasors[3][i].scale(0.0155));
            minorPhasors[9][i] = majorPhasors[1][i].scale(-0.0389).add(majorPhasors[3][i].scale(0.0836));
            minorPhasors[10][i] = majorPhasors[1][i].scale(-0.0431).add(majorPhasors[3][i].scale(0.0613));
            minorPhasors[11][i] = majorPhasors[4][i].scale(0.264).subtract(majorPhasors[5][i].scale(0.0253));
            minorPhasors[12][i] = majorPhasors[4][i].scale(0.298).subtract(majorPhasors[5][i].scale(0.0264));
            minorPhasors[13][i] = majorPhasors[4][i].scale(0.165).add(majorPhasors[5][i].scale(0.00487));
            minorPhasors[14][i] = majorPhasors[5][i].scale(0.004).add(majorPhasors[6][i].scale(0.0074));
            minorPhasors[15][i] = majorPhasors[5][i].scale(0.0131).add(majorPhasors[6][i].scale(0.0326));
            minorPhasors[16][i] = majorPhasors[5][i].scale(0.0033).add(majorPhasors[6][i].scale(0.0082));
            minorPhasors[17][i] = majorPhasors[6][i].scale(0.0585);
            minorPhasors[18][i] = new Phasor();
            minorPhasors[19][i] = new Phasor();
        }
        DoubleVector[] listPTN = new DoubleVector[7];

        DoubleVector mjd = t.addScalar(48622.0);
        DoubleVector[] tfs = ChannelFactory.astronomicalArguments(mjd);
        DoubleVector M_1 = tfs[0];
        DoubleVector M_2 = tfs[1];
        DoubleVector M_3 = tfs[2];
        DoubleVector M_4 = tfs[3];
        DoubleVector M_5 = tfs[4];
        int count = mjd.values.length;

        // The first argument row is the fractional day × 24 × 15 in degrees, minus tfs[0] plus
        // tfs[1]; a day fraction of 0.5 gives 180 before those terms.
        DoubleVector PnameT = mjd.mod(1.0).scale(24.0).scale(15.0).subtract(M_1).add(M_2);
        DoubleVector Name90T = new DoubleVector(90.0, count);
        listPTN[0] = PnameT;
        listPTN[1] = M_1;
        listPTN[2] = M_2;
        listPTN[3] = M_3;
        listPTN[4] = M_4;
        listPTN[5] = M_5;
        listPTN[6] = Name90T;
        DoubleVector[] nameTable = listPTN;
        // PPTN transposes the 7 argument vectors into one 7-element row per time step.
        int rows = nameTable[0].values.length;
        DoubleVector[] PPTN = new DoubleVector[rows];
        for (int i = 0; i < nameTable[0].values.length; i++) {
            PPTN[i] = new DoubleVector(nameTable.length);
            for (int j = 0; j < nameTable.length; j++) {
                PPTN[i].values[j] = nameTable[j].values[i];
            }
        }
        // Index i here is the same minor constituent as index i of minorNames; only the keys at 4
        // and 15 are spelled differently.
        String[] lines =
                {
                        "2q1",
                        "sigma1",
                        "rho1",
                        "m1b",
                        "m1a",
                        "chi1",
                        "pi1",
                        "phi1",
                        "theta1",
                        "j1",
                        "oo1",
                        "2n2",
                        "mu2",
                        "nu2",
                        "lambda2",
                        "l2a",
                        "l2b",
                        "t2",
                        "eps2",
                        "eta2"
                };
        DoubleVector[] past = new DoubleVector[20];
        for (int i = 0; i < 20; i++) {
            // clone copies each coefficient array, so later writes through past cannot reach the
            // table.
            double[] nodeTable = ConstituentTable.coefficients.get(lines[i]).clone();
            DoubleVector KeyT = new DoubleVector();
            KeyT.values = nodeTable;
            past[i] = KeyT;
        }
        // PPTKN transposes the coefficients into one 20-element row per argument; the first
        // entry's length sets the row count and every entry is read to that length.
        int colum = past[0].values.length;
        DoubleVector[] PPTKN = new DoubleVector[colum];
        for (int i = 0; i < past[0].values.length; i++) {
            PPTKN[i] = new DoubleVector(20);
            for (int j = 0; j < 20; j++) {
                PPTKN[i].values[j] = past[j].values[i];
            }
        }
        // M_x[i] multiplies time step i's argument row by the coefficient matrix, giving one angle
        // in degrees per minor constituent.
        DoubleVector[] M_x = new DoubleVector[rows];
        for (int i = 0; i < rows; i++) {
            DoubleVector KKKT = PPTN[i];
            DoubleVector number = new DoubleVector(0.0, PPTKN[0].values.length);
            for (int j = 0; j < PPTKN[0].values.length; j++) {
                for (int k = 0; k < colum; k++) {
                    number.values[j] += KKKT.values[k] * PPTKN[k].values[j];
                }
            }
            M_x[i] = number;
        }

        // Transposing back yields one vector per minor constituent indexed by time, the shape the
        // summation reads as AB[k].
        DoubleVector[] TPPTKN = new DoubleVector[M_x[0].values.length];
        for (int i = 0; i < M_x[0].values.length; i++) {
            TPPTKN[i] = new DoubleVector(rows);
            for (int j = 0; j < rows; j++) {
                TPPTKN[i].values[j] = M_x[j].values[i];
            }
        }

        // nodal factors (vTem) and nodal phase corrections (uT) of the minor constituents
        DoubleVector[][] VU1 = new DoubleVector[3][];
        // 0.017453292519943295 is π/180.
        DoubleVector Px = M_4.scale(0.017453292519943295); // to rad
        DoubleVector sin = Px.sin();
        DoubleVector cos = Px.cos();
        DoubleVector sin2 = Px.scale(2.0).sin();
        DoubleVector cos2 = Px.scale(2.0).cos();

        DoubleVector[] vTem = new DoubleVector[20];
        // Each factor is the modulus of 1 plus multiples of e^(iN) and, where used, e^(2iN). Index
        // 3 is sqrt((1 + 0.185 cos N)² + (0.185 sin N)²), which is 1.185 when N is 0.
        vTem[0] = cos.scale(0.189).addScalar(1.0).subtract(cos2.scale(0.0058)).square().add(sin.scale(0.189).subtract(sin2.scale(0.0058)).square()).sqrt();
        vTem[1] = new DoubleVector(vTem[0]);
        vTem[2] = new DoubleVector(vTem[0]);
        vTem[3] = cos.scale(0.185).addScalar(1.0).square().add(sin.scale(0.185).square()).sqrt();
        vTem[4] = cos.scale(0.201).addScalar(1.0).square().add(sin.scale(0.201).square()).sqrt();
        vTem[5] = cos.scale(0.221).addScalar(1.0).square().add(sin.scale(0.221).square()).sqrt();
        vTem[6] = new DoubleVector(1.0, count);
        vTem[7] = new DoubleVector(1.0, count);
        vTem[8] = new DoubleVector(1.0, count);
        vTem[9] = cos.scale(0.198).addScalar(1.0).square().add(sin.scale(0.198).square()).sqrt();
        vTem[10] = cos.scale(0.64).addScalar(1.0).add(cos2.scale(0.134)).square().add(sin.scale(0.64).add(sin2.scale(0.134)).square()).sqrt();
        vTem[11] = cos.scale(-0.0373).addScalar(1.0).square().add(sin.scale(0.0373).square()).sqrt();
        vTem[12] = new DoubleVector(vTem[11]);
        vTem[13] = new DoubleVector(vTem[11]);
        vTem[14] = new DoubleVector(1.0, count);
        vTem[15] = new DoubleVector(vTem[11]);
        vTem[16] = cos.scale(0.441).addScalar(1.0).square().add(sin.scale(0.441).square()).sqrt();
        vTem[17] = new DoubleVector(1.0, count);
        vTem[18] = new DoubleVector(1.0, count);
        vTem[19] = new DoubleVector(1.0, count);

        DoubleVector[] uT = new DoubleVector[20];
        // The phase corrections are the matching atan2 angles in radians; entries whose factor is
        // fixed at 1 get a correction of 0.
        uT[0] = sin.scale(0.189).subtract(sin2.scale(0.0058)).atan2(cos.scale(0.189).addScalar(1.0).subtract(cos2.scale(0.0058)));
        uT[1] = new DoubleVector(uT[0]);
        uT[2] = new DoubleVector(uT[0]);
        uT[3] = sin.scale(0.185).atan2(cos.scale(0.185).addScalar(1.0));
        uT[4] = sin.scale(-0.201).atan2(cos.scale(0.201).addScalar(1.0));
        uT[5] = sin.scale(-0.221).atan2(cos.scale(0.221).addScalar(1.0));
        uT[6] = new DoubleVector(0.0, count);
        uT[7] = new DoubleVector(0.0, count);
        uT[8] = new DoubleVector(0.0, count);
        uT[9] = sin.scale(-0.198).atan2(cos.scale(0.198).addScalar(1.0));
        uT[10] = sin.scale(-0.64).subtract(sin2.scale(0.134)).atan2(cos.scale(0.64).addScalar(1.0).add(cos2.scale(0.134)));
        uT[11] = sin.scale(-0.0373).atan2(cos.scale(-0.0373).addScalar(1.0));
        uT[12] = new DoubleVector(uT[11]);
        uT[13] = new DoubleVector(uT[11]);
        uT[14] = new DoubleVector(0.0, count);
        uT[15] = new DoubleVector(uT[11]);
        uT[16] = sin.scale(-0.441).atan2(cos.scale(0.441).addScalar(1.0));
        uT[17] = new DoubleVector(0.0, count);
        uT[18] = new DoubleVector(0.0, count);
        uT[19] = new DoubleVector(0.0, count);
        VU1[0] = uT;
        VU1[1] = vTem;
        VU1[2] = TPPTKN;
        // The names cross over: v2 holds the phase corrections (uT) and u2 the nodal factors
        // (vTem).
        DoubleVector[] v2 = VU1[0];
        DoubleVector[] u2 = VU1[1];
        DoubleVector[] AB = VU1[2];
        double[] minorTide = new double[n];
        Arrays.fill(minorTide, 0.0);
        // Only indexes in missing contribute, so 2n2 is not added a second time.
        for (int k : missing) {
            // Total phase is the astronomical angle in degrees × π / 180, plus the nodal phase
            // correction in radians.
            double[] UU = AB[k].scale(Math.PI).values;
            double[] o = new double[UU.length];
            Arrays.fill(o, 0.0);
            for (int y = 0; y < UU.length; y++) {
                o[y] = UU[y] / 180.0; // to rad
            }
            DoubleVector UUU = v2[k];
            double[] T = new double[UU.length];
            Arrays.fill(T, 0.0);
            for (int ii = 0; ii < T.length; ii++) {
                T[ii] = o[ii] + UUU.values[ii];
            }
            for (int timeIndex = 0; timeIndex < n; timeIndex++) {
                // Each sample adds factor × (Re p cos T − Im p sin T), the same form as the major
                // terms.
                double h1Sum = minorPhasors[k][timeIndex].real * u2[k].values[timeIndex];
                double h2Sum = minorPhasors[k][timeIndex].imag * u2[k].values[timeIndex];
                minorTide[timeIndex] += Math.cos(T[timeIndex]) * h1Sum - Math.sin(T[timeIndex]) * h2Sum;
            }
        }
        for (int k = 0; k < n; k++) {
            tide[k] += minorTide[k];
        }
        return tide;
    }
}
