/*
 * Base for a layout node that packs sizes into a MeasureResult2, forwards alignment changes and
 * tracks reads during drawing. observeDrawing works on two ObjectFloatMap caches that it creates
 * on first use. It copies every entry of measuredCache into placedCache with the map's
 * open-addressing scheme, clears measuredCache, runs the owner's snapshot observer over
 * placeableResult, scans measuredCache again and finally clears placedCache. Subclasses supply the
 * node, parents, coordinators and measureIntrinsic, and calculateOffsetPosition shifts
 * measureIntrinsic by part of offset.
 */
package unnamed

import java.lang.Long as JLong

abstract class LayoutNodeBase : PlaceableBase(), BoxLayouts, LayoutMeasurable {
  companion object {
    @JvmField
      val DEFAULT_LAYOUT_STATE: ValueConverter = ValueConverter.DEFAULT

    /**
     * If the coordinator wraps nothing, or wraps a coordinator of another node, the node's own
     * measure alignment lines are told of the change. Otherwise the parent lines owner's lines are
     * told, when that owner exists.
     */
    @JvmStatic
    fun updateAlignmentLines(coordinator: Coordinator) {
      val wrapped = coordinator.wrapped
      val node = coordinator.layoutNode
      if (wrapped?.layoutNode != node) {
        node.layoutDelegate.measureDelegate.alignmentLines.onAlignmentsChanged()
        return
      }
      val owner = node.layoutDelegate.measureDelegate.getParentLinesOwner()
      if (owner != null) {
        val lines = (owner as MeasureDelegate).alignmentLines
        lines?.onAlignmentsChanged()
      }
    }
  }

  @JvmField
  public var isAttached: Boolean = false
  @JvmField
  public var isPlaced: Boolean = false

  @JvmField
  var isMeasuring = false
  /**
   * Created on first use by observeDrawing and emptied there once its entries have moved into
   * placedCache.
   */
  @JvmField
  var measuredCache: ObjectFloatMap? = null
  @JvmField
  var placedCache: ObjectFloatMap? = null

  @JvmField
  val snapshotObserver = LayoutSnapshotObserver(this, 0)

  abstract fun getNode(): RequestTarget
  abstract fun getParent(): LayoutNodeBase?
  abstract fun getLookaheadParent(): LayoutNodeBase?
  abstract fun getOuterCoordinator(): MeasureResult2
  abstract fun getLookaheadDelegate(): LayoutBox?
  abstract fun getMeasuredSize(): Long
  abstract fun isValid(): Boolean
  abstract fun resetMeasure()


  /**
   * Width and height must each fit in 24 bits. 16777215 passes, while 16777216 or any negative
   * value sets a masked-off bit and reaches throwIllegalState. The result stores width in count,
   * height in freeHead, the lines and block as given, and this node in heapIndex.
   */
  override fun createMeasureResult(
    width: Int,
    height: Int,
    lines: Map<*, *>?,
    block: ((Any?) -> Unit)?
  ) : MeasureResult2 {
    // each dimension has to fit into 24 bits
    if(width and 16777215.inv() != 0 || height and 16777215.inv() != 0) {
      CoroutineUtils.throwIllegalState(
        "Size($width x $height) is out of range. Each dimension must be between 0 and 16777215."
      )
    }
    val l1 = MeasureResult2()
    l1.count = width
    l1.freeHead = height
    l1.store = lines
    l1.handles = block
    l1.heapIndex = this
    return l1
  }

  /**
   * Copies the measured cache into the placed cache, observes the reads of
   * [placeableResult] and clears both caches afterwards.
   */
  fun observeDrawing(
    placeableResult: PlaceableResult
  ) {
    // Nothing happens while measuring or when the result has no owner node, so neither cache is
    // created or touched in those cases.
    if (isMeasuring
      || placeableResult.result.getOwnerNode() == null
    ) return

    // create ObjectFloatMap
    var placed = placedCache
    if (placed == null) {
      placed = ObjectFloatMap()
      placedCache = placed
    }
    var measured = measuredCache
    if (measured == null) {
      measured = ObjectFloatMap()
      measuredCache = measured
    }

    // open-addressing insert of every entry of the measured cache into the placed cache
    val keys = measured.keys
    val values = measured.values
    val meta = measured.metadata
    val lastIndex = meta.size - 2
    if (lastIndex >= 0) {
      var group = 0
      while (true) {
        var word = meta[group]
        // Skips the group when every byte has its top bit set and its lowest bit clear, which is
        // the test for a word with no filled slot.
        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          // Gives 8 slots for every group before the last and 7 for the last one: for group ==
          // lastIndex, (0).inv() is -1, and -1 ushr 31 is 1.
          val count = 8 - ((group - lastIndex).inv() ushr 31)
          for (offset in 0 until count) {
            if ((word and 0xffL) < 128L) {
              val index = (group shl 3) + offset
              val key = keys[index]
              val value = values[index]
              // The key's hash (0 for null) is multiplied by a constant and XORed with itself
              // shifted left by 16. The bits above the low 7 pick the starting slot, and the low 7
              // become the tag stored in metadata.
              val hash = (key?.hashCode() ?: 0) * -862048943
              val spread = hash xor (hash shl 16)
              val high = spread ushr 7
              val low = spread and 0x7f
              // capacity is used as the index mask, so probe positions wrap through the and
              // operation.
              val mask = placed.capacity
              var probeIndex = high and mask
              var probeOffset = 0
              probe@ while (true) {
                val probeMeta = placed.metadata
                val wordIndex = probeIndex shr 3
                val shift = (probeIndex and 7) shl 3
                val shifted = probeMeta[wordIndex] ushr shift
                var decrement = 1
                // Reads the 8 tag bytes that start at probeIndex, even when they span two words.
                // For probeIndex 13 the shift is 40, so three bytes come from word 1 and five from
                // word 2. At shift 0 the (-shift shr 63) mask is 0, because shl 64 acts as shl 0
                // on the JVM and would otherwise mix in the whole next word.
                val probeGroup = shifted or ((probeMeta[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
                val lowLong = low.toLong()
                // XOR with the tag repeated in every byte lane zeroes each byte equal to low. The
                // subtract-and-mask step then sets the top bit of each such byte, so matches lists
                // the candidate slots, lowest first.
                val diff = probeGroup xor (lowLong * 72340172838076673L)
                var matches = (diff - 72340172838076673L) and diff.inv() and -0x7f7f7f7f7f7f7f80L
                while (true) {
                  var slot: Int
                  if (matches != 0L) {
                    // numberOfTrailingZeros / 8 turns the lowest set match bit into a byte offset
                    // within the group. A candidate whose key differs is cleared with matches and
                    // (matches - 1), and the next candidate is tried.
                    slot = (probeIndex + (JLong.numberOfTrailingZeros(matches) shr 3)) and mask
                    if (placed.keys[slot] != key) {
                      matches = matches and (matches - 1L)
                      continue
                    }
                  } else {
                    // With no tag match, a slot tagged 128 in the group ends the search: the key
                    // is absent and is inserted. Otherwise probing moves on by a growing step (8,
                    // then 16, and so on), wrapped by the mask.
                    if ((probeGroup and (probeGroup.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                      probeOffset += 8
                      probeIndex = (probeIndex + probeOffset) and mask
                      break
                    }
                    var target = placed.findFirstAvailableSlot(high)
                    // When no growth budget is left and the chosen slot is not one tagged 254, the
                    // table first makes room, either by reorganizing in place or by growing. The
                    // slot is then looked up again.
                    if (placed.growthLimit == 0
                      && ((placed.metadata[target shr 3] shr ((target and 7) shl 3)) and 0xffL) != 254L
                    ) {
                      // In-place reorganizing is chosen only above capacity 8 and when
                      // CommonUtils.multiply(size, 32) is not above CommonUtils.multiply(capacity,
                      // 25). XOR with Long.MIN_VALUE makes JLong.compare order the two values as
                      // unsigned numbers.
                      if (placed.capacity > 8 && JLong.compare(
                          CommonUtils.multiply(placed.size.toLong(), 32L) xor Long.MIN_VALUE,
                          CommonUtils.multiply(placed.capacity.toLong(), 25L) xor Long.MIN_VALUE
                        ) <= 0
                      ) {
                        // drop deleted markers in place
                        val cleanMeta = placed.metadata
                        val cap = placed.capacity
                        val cleanKeys = placed.keys
                        val cleanValues = placed.values
                        // After prepareCleanup, the loop treats a 128 byte as free space it may
                        // use for swaps and leaves every byte other than 128 and 254 alone. Each
                        // slot tagged 254 is placed again according to its own hash.
                        HashTables.prepareCleanup(cleanMeta, cap)
                        var i = 0
                        var swapIndex = -1
                        while (i != cap) {
                          val w = i shr 3
                          val current = cleanMeta[w]
                          val s = (i and 7) shl 3
                          val status = (current shr s) and 0xffL
                          if (status == 128L) {
                            swapIndex = i++
                            continue
                          }
                          if (status != 254L) {
                            i++
                            continue
                          }
                          val moved = cleanKeys[i]
                          val movedHash = (moved?.hashCode() ?: 0) * -862048943
                          val movedSpread = movedHash xor (movedHash shl 16)
                          val movedHigh = movedSpread ushr 7
                          val newSlot = placed.findFirstAvailableSlot(movedHigh)
                          val start = movedHigh and cap
                          // If the entry's new slot falls in the same 8-slot probe group as its
                          // current one, counted from its start slot, only its tag is rewritten in
                          // place. For example, offsets 3 and 6 from the start both lie in group
                          // 0.
                          if (((newSlot - start) and cap) / 8 == ((i - start) and cap) / 8) {
                            cleanMeta[w] = (cleanMeta[w] and (255L shl s).inv()) or ((movedSpread and 0x7f).toLong() shl s)
                            // The extra last metadata word mirrors the first 7 tags and holds 128
                            // in its top byte, so group reads that run past the end see the start
                            // of the table. It is refreshed after each move.
                            cleanMeta[cleanMeta.lastIndex] = (cleanMeta[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                          } else {
                            val nw = newSlot shr 3
                            val newWord = cleanMeta[nw]
                            val ns = (newSlot and 7) shl 3
                            // A free target takes the entry directly, and the old slot becomes
                            // 128. Otherwise the target's entry is swapped out through swapIndex,
                            // and i is stepped back so that entry is placed again on the next
                            // pass.
                            if (((newWord shr ns) and 0xffL) == 128L) {
                              cleanMeta[nw] = (newWord and (255L shl ns).inv()) or ((movedSpread and 0x7f).toLong() shl ns)
                              cleanMeta[w] = (cleanMeta[w] and (255L shl s).inv()) or (128L shl s)
                              cleanKeys[newSlot] = cleanKeys[i]
                              cleanKeys[i] = null
                              cleanValues[newSlot] = cleanValues[i]
                              cleanValues[i] = 0.0f
                              swapIndex = i
                            } else {
                              cleanMeta[nw] = (newWord and (255L shl ns).inv()) or ((movedSpread and 0x7f).toLong() shl ns)
                              if (swapIndex == -1) {
                                swapIndex = HashTables.findEmptySlot(cleanMeta, i + 1, cap)
                              }
                              cleanKeys[swapIndex] = cleanKeys[newSlot]
                              cleanKeys[newSlot] = cleanKeys[i]
                              cleanKeys[i] = cleanKeys[swapIndex]
                              cleanValues[swapIndex] = cleanValues[newSlot]
                              cleanValues[newSlot] = cleanValues[i]
                              cleanValues[i] = cleanValues[swapIndex]
                              i--
                            }
                            cleanMeta[cleanMeta.lastIndex] = (cleanMeta[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                          }
                          i++
                        }
                        // growthLimit is reset to HashTables.loadedCapacity of the unchanged
                        // capacity minus the live size.
                        placed.growthLimit = HashTables.loadedCapacity(placed.capacity) - placed.size
                      } else {
                        // grow the table and move every entry
                        val newCapacity = HashTables.nextCapacity(placed.capacity)
                        val oldMeta = placed.metadata
                        val oldKeys = placed.keys
                        val oldValues = placed.values
                        val oldCapacity = placed.capacity
                        // initializeStorage replaces the metadata, keys and values arrays, so the
                        // old arrays are captured first. Each filled old slot is then hashed again
                        // into the new arrays.
                        placed.initializeStorage(newCapacity)
                        val newMeta = placed.metadata
                        val newKeys = placed.keys
                        val newValues = placed.values
                        val newCap = placed.capacity
                        for (i in 0 until oldCapacity) {
                          if (((oldMeta[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                            val moved = oldKeys[i]
                            val movedHash = (moved?.hashCode() ?: 0) * -862048943
                            val movedSpread = movedHash xor (movedHash shl 16)
                            val newSlot = placed.findFirstAvailableSlot(movedSpread ushr 7)
                            val nw = newSlot shr 3
                            val ns = (newSlot and 7) shl 3
                            val updated = (newMeta[nw] and (255L shl ns).inv()) or ((movedSpread and 0x7f).toLong() shl ns)
                            newMeta[nw] = updated
                            // Also writes the mirror position of the slot. For newCap 15, newSlot
                            // 2 gives ((2 - 7) and 15) + 7 = 17, which is word 2, while newSlot 9
                            // gives 9, its own word 1.
                            newMeta[(((newSlot - 7) and newCap) + (newCap and 7)) shr 3] = updated
                            newKeys[newSlot] = moved
                            newValues[newSlot] = oldValues[i]
                          }
                        }
                      }
                      target = placed.findFirstAvailableSlot(high)
                    }
                    // growthLimit drops only when the new entry takes a slot tagged 128; reusing a
                    // slot tagged 254 leaves it unchanged.
                    placed.size++
                    val limit = placed.growthLimit
                    val insertMeta = placed.metadata
                    val insertWord = target shr 3
                    val current = insertMeta[insertWord]
                    val insertShift = (target and 7) shl 3
                    if (((current shr insertShift) and 0xffL) != 128L) {
                      decrement = 0
                    }
                    placed.growthLimit = limit - decrement
                    val cap = placed.capacity
                    val updated = ((255L shl insertShift).inv() and current) or (lowLong shl insertShift)
                    insertMeta[insertWord] = updated
                    insertMeta[(((target - 7) and cap) + (cap and 7)) shr 3] = updated
                    // A new slot is carried inverted, so it is negative, and a found slot is
                    // carried as is. Both paths flip the value back to the index and write key and
                    // value, so an existing key keeps its slot and gets the new value.
                    slot = target.inv()
                  }
                  if (slot < 0) {
                    slot = slot.inv()
                  }
                  placed.keys[slot] = key
                  placed.values[slot] = value
                  break@probe
                }
              }
            }
            word = word shr 8
          }
          if (count != 8) {
            break
          }
        }
        if (group == lastIndex) {
          break
        }
        group++
      }
    }
    // measuredCache is emptied before the observed block runs, so the scan below only sees entries
    // added while reads are being observed.
    measured.clear()

    val owner = getNode().owner
    if (owner != null) {
      val observer = (owner as OwnerView).getSnapshotObserver()
      if (observer != null) {
        // The observed reads are tied to placeableResult with DEFAULT_LAYOUT_STATE. Nothing is
        // observed when the node has no owner or the owner has no snapshot observer.
        val block = LayoutObserver(3, placeableResult, this)
        observer.observeReads(placeableResult, DEFAULT_LAYOUT_STATE, block)
      }
    }

    val measuredKeys = measured.keys
    val measuredMeta = measured.metadata
    val measuredLast = measuredMeta.size - 2
    if (measuredLast >= 0) {
      var group = 0
      while (true) {
        var word = measuredMeta[group]
        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          val count = 8 - ((group - measuredLast).inv() ushr 31)
          for (offset in 0 until count) {
            if ((word and 0xffL) < 128L) {
              // Any non-null key ends the method through Errors.raise() before placedCache is
              // cleared. A null key goes on to the parent checks below.
              if (measuredKeys[(group shl 3) + offset] != null) {
                Errors.raise()
                return
              }
              if (placed.findKeyIndex(null) < 0) {
                var node = getParent()
                while (node != null) {
                  val parentCache = node.measuredCache
                  if (parentCache != null && parentCache.findKeyIndex(null) >= 0) {
                    break
                  }
                  node = node.getParent()
                }
              }
            }
            word = word shr 8
          }
          if (count != 8) {
            break
          }
        }
        if (group == measuredLast) {
          break
        }
        group++
      }
    }
    placed.clear()
  }

  /**
   * Returns Int.MIN_VALUE when the node is not valid or measureIntrinsic reports Int.MIN_VALUE.
   * Otherwise it adds the low 32 bits of offset; for example, offset 0x0000000500000003 adds 3.
   */
  fun calculateOffsetPosition(line: AlignmentLine): Int {
    if (isValid()) {
      val l = measureIntrinsic(line)
      if (l != Int.MIN_VALUE) {
        return l + (offset and 4294967295L).toInt()
      }
    }
    return Int.MIN_VALUE
  }


  override fun setPlaced(placed: Boolean) {
    isAttached = placed
  }

  abstract fun measureIntrinsic(line: AlignmentLine): Int
}
