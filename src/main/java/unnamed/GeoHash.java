/*
 * Encodes a latitude and longitude as a 12-character geohash and decodes one back. Each coordinate
 * is bisected 30 times into a BitSet. Encoding interleaves the two, longitude first, into 60 bits
 * and writes them as base-32 digits of the geohash alphabet. Decoding turns each character back
 * into 5 bits, splits the even and odd positions and replays the bisection, returning {latitude,
 * longitude} as the midpoint of the last interval.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public abstract class GeoHash {
    /**
     * Builds a new list on each call; a character's index is its 5-bit value, so 'b' is 10.
     */
    public static ArrayList base32Chars() {
        return CollectionsKt.arrayListOf(new Character[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'});
    }

    /**
     * Halves [low, high] 30 times, setting bit i when the value is in the upper half. For example,
     * 45 in [-90, 90] gives bit 0 = 1 (45 ≥ 0) and bit 1 = 1 (45 ≥ 45).
     */
    public static BitSet encodeBits(double value, double low, double high) {
        BitSet bitSet = new BitSet(30);
        for (int i = 0; i < 30; i++) {
            double mid = (low + high) / 2.0d;
            if (value >= mid) {
                bitSet.set(i);
                low = mid;
            } else {
                high = mid;
            }
        }
        return bitSet;
    }

    /**
     * Replays the bisection and returns the last midpoint. All 30 bits are replayed, clear ones
     * included.
     */
    public static double decodeBits(BitSet bitSet, double low, double high) {
        int length = 30;
        double mid = 0.0d;
        for (int i = 0; i < length; i++) {
            mid = (low + high) / 2.0d;
            if (bitSet.get(i)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return mid;
    }

    /**
     * Null or empty input gives {0.0, 0.0}.
     */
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
                // Adding 32 forces a six-digit binary string whose leading 1 is then dropped,
                // which keeps leading zeros: 'b' (10) becomes 42 = 101010, trimmed to 01010.
                String string = Integer.toString(listBase32Chars.indexOf(Character.valueOf(cCharValue)) + 32, CharsKt.checkRadix(2));
                string.getClass();
                sb.append(string.substring(1));
            }
            BitSet longitudeBits = new BitSet();
            int longitudeBit = 0;
            int position = 0;
            // Even positions hold longitude bits and odd positions latitude bits, as encode writes
            // them; positions past the string's end count as 0, so a short hash decodes as if
            // padded with zeros.
            while (position < 60) {
                boolean isSet = position < sb.length() && sb.charAt(position) == '1';
                longitudeBits.set(longitudeBit, isSet);
                position += 2;
                longitudeBit++;
            }
            BitSet latitudeBits = new BitSet();
            int latitudeBit = 0;
            for (int oddPosition = 1; oddPosition < 60; oddPosition += 2) {
                boolean isSet = oddPosition < sb.length() && sb.charAt(oddPosition) == '1';
                latitudeBits.set(latitudeBit, isSet);
                latitudeBit++;
            }
            // Latitude comes first in the result, the reverse of the interleaving order.
            return new double[]{decodeBits(latitudeBits, -90.0d, 90.0d), decodeBits(longitudeBits, -180.0d, 180.0d)};
        }
        return new double[2];
    }

    /**
     * Out-of-range input is not rejected: latitude 100 is above every midpoint, so all 30 of its
     * bits are set.
     */
    public static final String encode(double latitude, double longitude) {
        BitSet latitudeBits = encodeBits(latitude, -90.0d, 90.0d);
        BitSet longitudeBits = encodeBits(longitude, -180.0d, 180.0d);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            sb.append(longitudeBits.get(i) ? '1' : '0');
            sb.append(latitudeBits.get(i) ? '1' : '0');
        }
        String string = sb.toString();
        // 60 bits stay below a long's sign bit, so the parsed value is non-negative.
        long value = Long.parseLong(string, CharsKt.checkRadix(2));
        char[] digits = new char[65];
        int start = 64;
        boolean negative = value < 0;
        // digits are produced from a non-positive value so that Long.MIN_VALUE fits
        if (!negative) {
            value = -value;
        }
        List listBase32Chars = base32Chars();
        long limit = -32;
        // Each step takes the lowest base-32 digit, and the loop ends once -32 < value ≤ 0 and all
        // 12 digits are written.
        while (value <= limit || start > 53) {
            digits[start] = ((Character) listBase32Chars.get((int) (-(value % 32)))).charValue();
            value /= 32;
            start--;
        }
        // Because the loop runs while start > 53, digits fill indices 53 to 64, exactly 12
        // characters, with leading zeros written as '0'.
        digits[start] = ((Character) listBase32Chars.get((int) (-value))).charValue();
        if (negative) {
            start--;
            digits[start] = '-';
        }
        return new String(digits, start, 65 - start);
    }
}
