/*
 * Gives the default time zone's raw UTC offset in hours, without daylight saving.
 */
package unnamed;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class TimeZoneOffsets {

    public static final float getUtcOffsetHours() {
        TimeZone tz = TimeZone.getDefault();
        float offsetMs = tz.getRawOffset();
        // Float division keeps fractions: 19800000 ms gives 5.5.
        return offsetMs / TimeUnit.HOURS.toMillis(1L);
    }
}
