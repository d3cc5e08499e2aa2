package unnamed;

import java.util.TimeZone;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeZoneOffsets {

    /**
     * Uses the raw offset, so daylight saving is ignored. For example, +05:30 gives 5.5.
     */
    public static final float getUtcOffsetHours() {
        TimeZone tz = TimeZone.getDefault();
        float offsetMs = tz.getRawOffset();
        return offsetMs / Duration.getInWholeMilliseconds_impl(DurationKt.toDuration(1L, DurationUnit.HOURS));
    }
}
