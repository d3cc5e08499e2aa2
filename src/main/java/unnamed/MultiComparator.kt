/*
 * A single Comparator whose ordering is chosen by type, with a different element class expected by
 * each case. Each branch casts both arguments to its own class, so objects of another class fail
 * with a ClassCastException. The companion exposes five preset instances for types 0 to 4; other
 * types are built directly. A type outside 0 to 15 falls back to ordering Views by their top edge.
 */
package unnamed

import android.view.View
import java.io.File
import kotlin.math.max
import kotlin.math.min

class MultiComparator(val type: Int) : Comparator<Any?> {

    companion object {
        @JvmField
        val boundsComparator = MultiComparator(0)
        @JvmField
        val reverseBoundsComparator = MultiComparator(1)
        @JvmField
        val pairBoundsComparator = MultiComparator(2)
        @JvmField
        val hierarchyComparator = MultiComparator(3)
        @JvmField
        val depthComparator = MultiComparator(4)
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            // Orders by left, then top, then bottom, then right; e.g. equal left and top with
            // bottoms 40 and 50 gives a negative result, so the first comes first.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as LayoutElement2
                @Suppress("UNCHECKED_CAST")
                o2 as LayoutElement2
                val bnd1 = o1.bounds()
                val bnd2 = o2.bounds()
                var rc = bnd1.left.compareTo(bnd2.left)
                if (rc == 0) {
                    rc = bnd1.top.compareTo(bnd2.top)
                    if (rc == 0) {
                        rc = bnd1.bottom.compareTo(bnd2.bottom)
                        if (rc == 0) {
                            rc = bnd1.right.compareTo(bnd2.right)
                        }
                    }
                }
                rc
            }
            // Mirrors type 0 for right-to-left order: the larger right edge comes first, ties use
            // top then bottom ascending, and finally the larger left edge comes first.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as LayoutElement2
                @Suppress("UNCHECKED_CAST")
                o2 as LayoutElement2
                val bnd1 = o1.bounds()
                val bnd2 = o2.bounds()
                var rc = bnd2.right.compareTo(bnd1.right)
                if (rc == 0) {
                    rc = bnd1.top.compareTo(bnd2.top)
                    if (rc == 0) {
                        rc = bnd1.bottom.compareTo(bnd2.bottom)
                        if (rc == 0) {
                            rc = bnd2.left.compareTo(bnd1.left)
                        }
                    }
                }
                rc
            }
            // Pairs are ordered by the top of their bounds, then the bottom; the second component
            // never takes part.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as Pair<RectBounds, Any?>
                @Suppress("UNCHECKED_CAST")
                o2 as Pair<RectBounds, Any?>
                val rc = o1.first.top.compareTo(o2.first.top)
                if (rc == 0) o1.first.bottom.compareTo(o2.first.bottom) else rc
            }
            // Focus candidates sort before non-candidates, and two non-candidates compare equal.
            // Two candidates on the same layout node also compare equal, because the chain walk
            // runs only for different nodes.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as DelegatingNode2
                @Suppress("UNCHECKED_CAST")
                o2 as DelegatingNode2
                val a = o1.isFocusCandidate()
                val b = o2.isFocusCandidate()
                if (a && b) {

                    // The comparator contract is to return
                    // > 0 if o1 > o2,
                    // == 0 if o1 == o2 and
                    // < 0 if o1 < o2.

                    var p1: LayoutNode? = o1.requireLayoutNode()
                    var p2: LayoutNode? = o2.requireLayoutNode()
                    if (p1 != p2) {
                        // Compute the chain of parents for the first modifier node including the node itself.
                        var p1Chain = arrayOfNulls<LayoutNode>(16)
                        var p1ChainSize = 0
                        // Each node is inserted at index 0 and the earlier entries shift right, so
                        // the array ends root first; e.g. node C under B under root A builds [C],
                        // then [B,C], then [A,B,C]. Capacity at least doubles when it runs out.
                        while (p1 != null) {
                            val newSize = p1ChainSize + 1
                            if (p1Chain.size < newSize) {
                                p1Chain = p1Chain.copyOf(max(newSize, p1Chain.size * 2))
                            }
                            if (p1ChainSize != 0) {
                                p1Chain.copyInto(
                                    p1Chain,
                                    destinationOffset = 0 + 1,
                                    startIndex = 0,
                                    endIndex = p1ChainSize
                                )
                            }
                            p1Chain[0] = p1
                            p1ChainSize++
                            p1 = p1.parentNode()
                        }
                        val p1NodeChainSize = p1ChainSize

                        // Compute the chain of parents for the second modifier node including the node itself.
                        var p2Chain = arrayOfNulls<LayoutNode>(16)
                        var p2ChainSize = 0
                        // Same insertion as for the first chain, so both arrays share the
                        // root-first layout compared below.
                        while (p2 != null) {
                            val newSize = p2ChainSize + 1
                            if (p2Chain.size < newSize) {
                                p2Chain = p2Chain.copyOf(max(newSize, p2Chain.size * 2))
                            }
                            if (p2ChainSize != 0) {
                                p2Chain.copyInto(
                                    p2Chain,
                                    destinationOffset = 0 + 1,
                                    startIndex = 0,
                                    endIndex = p2ChainSize
                                )
                            }
                            p2Chain[0] = p2
                            p2ChainSize++
                            p2 = p2.parentNode()
                        }
                        val p2NodeChainSize = p2ChainSize

                        // Both arrays now start at the node closest to the root. Walking them from index 0,
                        // the first index at which they differ is where the two chains split below their
                        // common ancestor.

                        // The maximum number of parents to check is the length of the shortest chain to prevent an index
                        // out of bounds exception.
                        val minAvailableParents =
                            min(p1NodeChainSize - 1, p2NodeChainSize - 1)
                        // i stops at the last index of the shorter chain; e.g. [A,B,C] against
                        // [A,D] matches at 0, then B and D differ at 1 and decide by placeOrder.
                        for (i in 0..minAvailableParents) {
                            if (p1Chain[i] != p2Chain[i]) {

                                // The first differing nodes below the common ancestor decide the order.
                                return (p1Chain[i]!!.placeOrder()).compareTo(
                                    p2Chain[i]!!.placeOrder()
                                )
                            }
                        }

                        // Only reached when the two modifiers don't share a root or ancestor.
                        Logger2.illegalState("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else if (a) {
                    return -1
                } else if (b) {
                    return 1
                }
                0
            }
            // Ties between nodes of equal depth fall back to hashCode, so distinct nodes at one
            // depth compare equal only if their hash codes match.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as LayoutNode
                @Suppress("UNCHECKED_CAST")
                o2 as LayoutNode
                // We invert the order of the element we are comparing, so that deeply nested nodes are ordered first.
                val compareDepth = o2.depth.compareTo(o1.depth)
                if (compareDepth == 0) o1.hashCode().compareTo(o2.hashCode())
                else compareDepth
            }
            // Only the first element counts, by subtraction; e.g. [3, …] against [5, …] gives -2.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as IntArray
                @Suppress("UNCHECKED_CAST")
                o2 as IntArray
                o1[0] - o2[0]
            }
            // compareValues treats null as smaller than any value, so a null start would sort
            // first.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val compared1 = o1 as RangeAnnotated
                @Suppress("UNCHECKED_CAST")
                val compared2 = o2 as RangeAnnotated
                compareValues(compared1.start, compared2.start)
            }
            // Files named by a number, largest first.
            7 -> compareValues((o2 as File).name.toLong(), (o1 as File).name.toLong())
            // Equal Z gives 0; e.g. Z 4 against 2 gives -1, putting the first view ahead.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as View
                @Suppress("UNCHECKED_CAST")
                o2 as View
                // Higher Z first.
                val z1 = ViewElevation.getZ(o1)
                val z2 = ViewElevation.getZ(o2)
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            // Shallower nodes first, the reverse of type 4, with the same hashCode tie-break.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as LayoutNode
                @Suppress("UNCHECKED_CAST")
                o2 as LayoutNode
                val compareDepth = o1.depth.compareTo(o2.depth)
                if (compareDepth == 0) o1.hashCode().compareTo(o2.hashCode())
                else compareDepth
            }
            // Pairs order by their first component read as Int?, with null sorting first under
            // compareValues.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as Pair<Any?, *>
                @Suppress("UNCHECKED_CAST")
                o2 as Pair<Any?, *>
                compareValues(o1.first as Int?, o2.first as Int?)
            }
            // Natural ordering of the first argument, with o2 passed to its compareTo uncast.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as Comparable<Any?>
                o1.compareTo(o2)
            }
            // Anchors with a recyclerView come before those without. Among the rest, urgent ones
            // come first, then higher weight, then smaller distance; e.g. non-urgent weights 3 and
            // 5 give 5 - 3 = 2, so the weight-5 anchor sorts ahead.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as ScrollAnchor
                @Suppress("UNCHECKED_CAST")
                o2 as ScrollAnchor
                when {
                    (o1.recyclerView == null) != (o2.recyclerView == null) -> if (o1.recyclerView == null
                    ) 1 else -1
                    else -> when {
                        o1.isUrgent == o2.isUrgent -> when {
                            o2.weight != o1.weight -> o2.weight - o1.weight
                            o1.distance != o2.distance -> o1.distance - o2.distance
                            else -> 0
                        }
                        o1.isUrgent -> -1
                        else -> 1
                    }
                }
            }
            // Ascending priority.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as PriorityEntry
                @Suppress("UNCHECKED_CAST")
                o2 as PriorityEntry
                o1.priority.compareTo(o2.priority)
            }
            // Same natural ordering as type 11, with different casts on the arguments.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as Comparable<Comparable<Comparable<Any?>>>
                o1.compareTo(o2 as Comparable<Comparable<Any?>>)
            }
            // Ascending offset, computed by subtraction; e.g. offsets 12 and 4 give 8.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                o1 as ChildOffset
                @Suppress("UNCHECKED_CAST")
                o2 as ChildOffset
                o1.offset - o2.offset
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                o1 as View
                @Suppress("UNCHECKED_CAST")
                o2 as View
                o1.getTop() - o2.getTop()
            }
        }
    }
}
