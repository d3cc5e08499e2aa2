/*
 * Lazily yields the elements of an OpenHashSet. Each metadata word holds one tag byte per slot,
 * and each slot whose tag is below 128 is yielded after slotIndex.index is set to it.
 */
package unnamed

import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Any?>.slotSequenceLambda(self: OpenHashSet, slotIndex: SetIterator) {
    val metadata = self.metadata
    val lastGroup = metadata.size - 2
    if(lastGroup < 0){ return }
    for (group in 0..lastGroup) {
        var value = metadata[group]
        if ((value.inv() shl 7 and value and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
            // Gives 8 for groups before lastGroup and 7 at lastGroup, where 0.inv() is -1 and its
            // top bit shifts down to 1.
            val slotCount = 8 - (group - lastGroup).inv().ushr(31)
            for (i in 0..<slotCount) {
                if ((value and 255L) < 128L){
                    val index = (group shl 3) + i
                    slotIndex.index = index
                    yield(self.elements[slotIndex.index])
                }
                value = value shr 8
            }
            if (slotCount != 8) return
        }
    }
}
