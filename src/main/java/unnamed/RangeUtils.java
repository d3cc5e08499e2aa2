/*
 * Range helpers that test whether two spans intersect, and that select a list of Range2 items and
 * clip them to a window.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RangeUtils {
    public static final int ZERO = 0;

    static {
        new EmptyString("");
    }

    /**
     * True when the spans share interior or one contains the other, with extra rules for empty
     * spans. (2,5) and (5,8) give false, since max 5 is not below min 5. (3,3) inside (1,5) gives
     * true. (5,5) against (1,5) gives false, because the ends match but only one span is empty.
     */
    public static final boolean rangesOverlap(int start, int end, int otherStart, int otherEnd) {
        return Math.max(start, otherStart) < Math.min(end, otherEnd) || (start <= otherStart && otherEnd <= end && (end != otherEnd || (otherStart == otherEnd) == (start == end))) || (otherStart <= start && end <= otherEnd && (otherEnd != end || (start == end) == (otherStart == otherEnd)));
    }

    /**
     * Returns null when start exceeds end (after reporting), when the list is null, or when
     * nothing overlaps. Otherwise it returns copies of the overlapping items, clipped to the
     * window and shifted so the window starts at 0; window (10,20) with item (5,15) gives (0,5).
     */
    public static final ArrayList filterOverlapping(int start, int end, List list) {
        if (start <= end) {
            if (list != null) {
                ArrayList matching = new ArrayList(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Range2 candidate = (Range2) next;
                    if (rangesOverlap(start, end, candidate.start, candidate.end)) {
                        matching.add(next);
                    }
                }
                ArrayList clipped = new ArrayList(matching.size());
                Iterator it2 = matching.iterator();
                while (it2.hasNext()) {
                    Range2 range = (Range2) it2.next();
                    clipped.add(new Range2(range.tag, Math.max(start, range.start) - start, Math.min(end, range.end) - start, range.item));
                }
                if (!clipped.isEmpty()) {
                    return clipped;
                }
                return null;
            }
            return null;
        }
        Logger2.reportRangeError("start (", start, end, 41, ") should be less than or equal to end (");
        return null;
    }
}
