package unnamed

// Creates the segment with the given id that follows the given segment.
internal object SegmentCreator2 : (Long, SegmentNode) -> SegmentNode {
    /**
     * Throws if the previous segment has no channel; the new one shares it.
     */
    override fun invoke(p1: Long, p2: SegmentNode) =
        SegmentNode(p1, p2, p2.channel!!, 0)
}
