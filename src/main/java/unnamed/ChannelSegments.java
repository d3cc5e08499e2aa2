/*
 * Finds, in a singly linked chain of segments, the first live segment whose id is at least a
 * target, creating missing successors on the way. If the chain is closed, it returns the shared
 * closedSentinel marker instead.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ChannelSegments {
    public static final MarkerToken closedSentinel;

    static {
        closedSentinel = new MarkerToken("CLOSED", 2);
    }

    // Walks forward, appending new segments, until one with at least the requested id is reached.
    public static final Object findSegment(LinkedSegment segment, final long n, final Function2 function2) {
        // Removed segments are skipped even when their id already reaches n, so the result can
        // have a larger id. For example, starting at id 3 with n 5, segments 4 and 5 are created
        // if absent, and 5 is returned unless it is removed.
        while (segment.id < n || segment.isRemoved()) {
            final Object next = segment.nextOrClosed();
            final MarkerToken closed = ChannelSegments.closedSentinel;
            if (next == closed) {
                return closed;
            }
            LinkedSegment following = (LinkedSegment)(ListNode)next;
            if (following == null) {
                following = (LinkedSegment)function2.invoke(segment.id + 1L, segment);
                // If another thread linked a successor first, trySetNext fails and the loop
                // re-reads next from the same segment, dropping the segment just built.
                if (!segment.trySetNext(following)) {
                    continue;
                }
                // If the current segment is marked removed, remove() is called on it after the new
                // successor is linked.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = following;
        }
        return segment;
    }
}
