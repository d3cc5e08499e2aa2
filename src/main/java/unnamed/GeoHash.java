package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

/**
 * Each axis gets 30 bisection bits. Longitude and latitude bits are interleaved into 60 bits and
 * written 5 bits per base-32 character.
 */
public abstract class GeoHash {
    public static ArrayList base32Chars() {
        return CollectionsKt.arrayListOf(new Character[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'});
    }

    /**
     * Halves [d2, d3] 30 times, setting bit i when the value is in the upper half. For example, 45
     * in [-90, 90] gives bit 0 = 1 (45 ≥ 0) and bit 1 = 1 (45 ≥ 45).
     */
    public static BitSet encodeBits(double d, double d2, double d3) {
        BitSet bitSet = new BitSet(30);
        for (int i = 0; i < 30; i++) {
            double d4 = (d2 + d3) / 2.0d;
            if (d >= d4) {
                bitSet.set(i);
                d2 = d4;
            } else {
                d3 = d4;
            }
        }
        return bitSet;
    }

    /**
     * Replays the bisection and returns the last midpoint. All 30 bits are replayed, clear ones
     * included.
     */
    public static double decodeBits(BitSet bitSet, double d, double d2) {
        int length = 30;
        double d3 = 0.0d;
        for (int i = 0; i < length; i++) {
            d3 = (d + d2) / 2.0d;
            if (bitSet.get(i)) {
                d = d3;
            } else {
                d2 = d3;
            }
        }
        return d3;
    }

    public static final double[] decode(String str) {
        if (str != null && str.length() != 0) {
            List listBase32Chars = base32Chars();
            StringBuilder sb = new StringBuilder();
            char[] charArray = str.toCharArray();
            charArray.getClass();
            int length = charArray.length;
            int i = 0;
            while (i < length) {
                char cCharValue = charArray[i];
                i++;
                // Adding 32 forces six binary digits, and dropping the leading 1 keeps exactly 5
                // bits with their leading zeros: 'd' (index 12) → 44 → "101100" → "01100".
                String string = Integer.toString(listBase32Chars.indexOf(Character.valueOf(cCharValue)) + 32, CharsKt.checkRadix(2));
                string.getClass();
                sb.append(string.substring(1));
            }
            BitSet bitSet = new BitSet();
            int i2 = 0;
            int i3 = 0;
            // Even positions hold longitude bits and odd positions hold latitude bits; positions
            // past the string's end read as 0.
            while (i3 < 60) {
                boolean z2 = i3 < sb.length() && sb.charAt(i3) == '1';
                bitSet.set(i2, z2);
                i3 += 2;
                i2++;
            }
            BitSet bitSet2 = new BitSet();
            int i4 = 0;
            for (int i5 = 1; i5 < 60; i5 += 2) {
                boolean z = i5 < sb.length() && sb.charAt(i5) == '1';
                bitSet2.set(i4, z);
                i4++;
            }
            // The result is ordered as {latitude, longitude}.
            return new double[]{decodeBits(bitSet2, -90.0d, 90.0d), decodeBits(bitSet, -180.0d, 180.0d)};
        }
        return new double[2];
    }

    public static final String encode(double latitude, double longitude) {
        BitSet bitSetEncodeBits = encodeBits(latitude, -90.0d, 90.0d);
        BitSet bitSetEncodeBits2 = encodeBits(longitude, -180.0d, 180.0d);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            // Longitude comes first in each pair, which matches the even and odd split in decode.
            sb.append(bitSetEncodeBits2.get(i) ? '1' : '0');
            sb.append(bitSetEncodeBits.get(i) ? '1' : '0');
        }
        String string = sb.toString();
        long j = Long.parseLong(string, CharsKt.checkRadix(2));
        char[] cArr = new char[65];
        int i2 = 64;
        boolean negative = j < 0;
        // digits are produced from a non-positive value so that Long.MIN_VALUE fits
        if (!negative) {
            j = -j;
        }
        List listBase32Chars = base32Chars();
        long j2 = -32;
        // Each step takes the lowest base-32 digit, and the loop ends once -32 < j ≤ 0 and all 12
        // digits are written.
        while (j <= j2 || i2 > 53) {
            cArr[i2] = ((Character) listBase32Chars.get((int) (-(j % 32)))).charValue();
            j /= 32;
            i2--;
        }
        cArr[i2] = ((Character) listBase32Chars.get((int) (-j))).charValue();
        if (negative) {
            i2--;
            cArr[i2] = '-';
        }
        return new String(cArr, i2, 65 - i2);
    }
}
