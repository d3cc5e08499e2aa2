/*
 * Checks that GeoHash encodes a point to a hash with the expected prefix and decodes it back
 * within a millionth of a degree, and that an empty hash decodes to latitude 0 and longitude 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The geohash that every forecast request and favourite carries. */
public class GeoHashTest {
    @Test
    public void encodesAndDecodesAPoint() {
        String hash = GeoHash.encode(57.64911, 10.40744);
        // The hash itself is the assertion message, so a failure prints the whole encoded string.
        assertTrue(hash, hash.startsWith("u4pruydqqvj"));
        double[] point = GeoHash.decode(hash);
        assertEquals(57.64911, point[0], 1e-6);
        assertEquals(10.40744, point[1], 1e-6);
    }

    @Test
    public void emptyHashDecodesToOrigin() {
        double[] point = GeoHash.decode("");
        assertEquals(0.0, point[0], 0.0);
        assertEquals(0.0, point[1], 0.0);
    }
}
