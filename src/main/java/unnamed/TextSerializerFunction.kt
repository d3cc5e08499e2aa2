/*
 * Bundles thirty two-argument functions in one class, with the variant number fixed at
 * construction choosing which body invoke runs. Variants 0 and 1 compare traversal indexes and
 * join strings, and 2 to 8 act on a composer or a layout node. Variant 9 tests equality, 10
 * concatenates a matrix, and 11 onward turn text values into lists or plain values through a
 * SaveScope, often by calling TextSaverRegistry.save on nested parts. The companion holds one
 * shared instance per variant, and no instance keeps mutable state. Every argument is cast to the
 * type its variant expects, so a wrong argument throws ClassCastException.
 */
package unnamed

import android.graphics.Matrix
import kotlin.jvm.internal.Lambda

class TextSerializerFunction(arity: Int, val variant: Int) : Lambda<Any?>(arity),
    Function2<Any?, Any?, Any?> {
    /**
     * The result type follows the variant: an Int for the comparator, a String for the joiner,
     * Unit for the composer and node variants, a Boolean for 9, and lists or plain values for the
     * saving variants.
     */
    override fun invoke(receiver: Any?, arg1: Any?): Any? {
        return when (variant) {
            0 -> {
                val jn = receiver as SemanticsItem
                val jn1 = arg1 as SemanticsItem
                // Orders two semantics items by the float stored under the traversal index key. A
                // missing key falls back to leftDefault for the first item and rightDefault for
                // the second. Values 1 and 2 give -1, so the first item sorts earlier.
                val n = PreferenceKeys.traversalIndex
                (jn.config.getOrElse(n, TextStyleDefaults.leftDefault) as Number)
                    .toFloat()
                    .compareTo((jn1.config.getOrElse(n, TextStyleDefaults.rightDefault) as Number).toFloat())
            }
            1 -> {
                val s = receiver as String
                val al = arg1 as ModifierPart
                // Fold step: an empty accumulator yields just the part's text, otherwise the part
                // follows a comma and space. Folding x then y from an empty string gives x, y.
                if (s.isEmpty()) al.toString() else s + ", " + al
            }
            2 -> {
                val cs = receiver as ComposerHandle
                val i = arg1 as Number
                // Masking with 3 keeps the two low bits, and the group is skipped only when they
                // equal 2 and the composer reports skipping. For 6 the bits are 2, so it can skip;
                // for 7 they are 3, so it never does. Variants 3 and 4 repeat this body.
                if (i.toInt() and 3 == 2 && cs.skipping()) {
                    cs.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val cs = receiver as ComposerHandle
                val i = arg1 as Number
                if (i.toInt() and 3 == 2 && cs.skipping()) {
                    cs.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val cs = receiver as ComposerHandle
                val i = arg1 as Number
                if (i.toInt() and 3 == 2 && cs.skipping()) {
                    cs.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val xrReceiver = receiver as UiNode
                (arg1 as Number).toInt()
                Unit
            }
            6 -> {
                val xrReceiver = receiver as UiNode
                val dh = arg1 as MeasureRule
                val e = xrReceiver as LayoutTreeNode
                // Setting only on inequality avoids remeasuring when the same policy is assigned
                // again.
                if (e.measurePolicy != dh) {
                    e.measurePolicy = dh
                    e.invalidateMeasurements()
                }
                Unit
            }
            7 -> {
                val xrReceiver = receiver as UiNode
                val cl = arg1 as ModifierChain
                (xrReceiver as LayoutTreeNode).setModifier(cl)
                Unit
            }
            8 -> {
                val xrReceiver = receiver as UiNode
                val rsReceiver = arg1 as LocalValueMap
                val e = xrReceiver as LayoutTreeNode
                // The new local map is stored first, then density, layout direction and view
                // configuration are read from it, each cast to its expected type.
                e.localValues = rsReceiver
                val f1 = TextNodeKeys.density
                val r1 = rsReceiver as PersistentLocalValueMap
                e.setDensity(LocalValueReader.read(r1, f1) as ScreenDensity)
                val l = TextNodeKeys.layoutDirection
                val r2 = rsReceiver as PersistentLocalValueMap
                val p = LocalValueReader.read(r2, l) as UiLayoutDirection
                // Direction work runs only on a real change: the node remeasures, the parent's
                // layer is invalidated when there is a parent, and then the node's own layers are
                // invalidated.
                if (e.layoutDirection != p) {
                    e.layoutDirection = p
                    e.invalidateMeasurements()
                    val e1 = e.parentNode()
                    e1?.invalidateLayer()
                    e.invalidateLayers()
                    // Walk the node chain over nodes of kind 4, following delegates
                    var e2: ChainNode? = e.nodes.head
                    if (e2!!.aggregateChildKindSet and 4 != 0) {
                        while (e2 != null) {
                            if (e2.kindSet and 4 != 0) {
                                var bl: ChainNode? = e2
                                var c: NodeStack? = null
                                while (bl != null) {
                                    if (bl is DrawNode) {
                                        // draw nodes are left as they are
                                    } else if (bl.kindSet and 4 != 0 && bl is DelegatingChainNode) {
                                        var o: ChainNode? = bl.delegate
                                        var b = 0
                                        while (o != null) {
                                            if (o.kindSet and 4 != 0) {
                                                b++
                                                if (b == 1) {
                                                    bl = o
                                                } else {
                                                    if (c == null) {
                                                        c = NodeStack(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (bl != null) {
                                                        c.push(bl)
                                                        bl = null
                                                    }
                                                    c.push(o)
                                                }
                                            }
                                            o = o.child
                                        }
                                        if (b == 1) {
                                            continue
                                        }
                                    }
                                    bl = NodeUtils.popOrNull(c)
                                }
                            }
                            if (e2.aggregateChildKindSet and 4 == 0) {
                                break
                            }
                            e2 = e2.child
                        }
                    }
                }
                val wc = LocalValueReader.read(r2, TextNodeKeys.viewConfiguration) as TextDecorationHolder
                // Pointer input nodes are told about the view configuration only when it differs
                // from the stored one.
                if (e.viewConfiguration != wc) {
                    e.viewConfiguration = wc
                    // Notify pointer input nodes of the new view configuration
                    var e1: ChainNode? = e.nodes.head
                    // The head's aggregate mask shows whether any node from here on carries bit
                    // 16; if none does, the whole walk is skipped. The head must be non-null here.
                    if (e1!!.aggregateChildKindSet and 16 != 0) {
                        // Moves along the chain by child, and stops early once a node's aggregate
                        // mask shows no later node with the bit.
                        while (e1 != null) {
                            if (e1.kindSet and 16 != 0) {
                                var bl: ChainNode? = e1
                                var c: NodeStack? = null
                                // Depth walk over one node and its delegates. A pointer input node
                                // is notified, a delegating node with the bit has its delegates
                                // scanned, and anything else ends that branch.
                                while (bl != null) {
                                    if (bl is PointerInputNode) {
                                        bl.onViewConfigurationChange()
                                    } else if (bl.kindSet and 16 != 0 && bl is DelegatingChainNode) {
                                        var o: ChainNode? = bl.delegate
                                        var b = 0
                                        while (o != null) {
                                            // Only delegates with bit 16 count. The first match
                                            // replaces bl, so a lone match needs no stack. From
                                            // the second match on, the pending node and each
                                            // further match are pushed onto a stack created with
                                            // room for 16.
                                            if (o.kindSet and 16 != 0) {
                                                b++
                                                if (b == 1) {
                                                    bl = o
                                                } else {
                                                    if (c == null) {
                                                        c = NodeStack(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (bl != null) {
                                                        c.push(bl)
                                                        bl = null
                                                    }
                                                    c.push(o)
                                                }
                                            }
                                            o = o.child
                                        }
                                        // With exactly one match the walk goes on with it
                                        // directly; otherwise the next node comes from popOrNull,
                                        // and a null result ends this walk. For delegates A with
                                        // the bit, B without and C with it, A is taken first, then
                                        // A and C are pushed, and C is visited before A.
                                        if (b == 1) {
                                            continue
                                        }
                                    }
                                    bl = NodeUtils.popOrNull(c)
                                }
                            }
                            if (e1.aggregateChildKindSet and 16 == 0) {
                                break
                            }
                            e1 = e1.child
                        }
                    }
                }
                // Invalidate nodes that consume local values, or mark them for invalidation on attach
                var e1: ChainNode? = e.nodes.head
                // This walk runs on every call, whether or not anything changed, and uses the same
                // delegate traversal as above for bit 32768.
                if (e1!!.aggregateChildKindSet and 32768 != 0) {
                    while (e1 != null) {
                        if (e1.kindSet and 32768 != 0) {
                            var bl: ChainNode? = e1
                            var c: NodeStack? = null
                            while (bl != null) {
                                if (bl is LocalsConsumerNode) {
                                    val target = bl.node
                                    // Attached consumers are invalidated at once; detached ones
                                    // get invalidateOnAttach set instead.
                                    if (target.isAttached) {
                                        NodeDetacher.autoInvalidate(target)
                                    } else {
                                        target.invalidateOnAttach = true
                                    }
                                } else if (bl.kindSet and 32768 != 0 && bl is DelegatingChainNode) {
                                    var o: ChainNode? = bl.delegate
                                    var b = 0
                                    while (o != null) {
                                        if (o.kindSet and 32768 != 0) {
                                            b += 1
                                            if (b == 1) {
                                                bl = o
                                            } else {
                                                if (c == null) {
                                                    c = NodeStack(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (bl != null) {
                                                    c.push(bl)
                                                    bl = null
                                                }
                                                c.push(o)
                                            }
                                        }
                                        o = o.child
                                    }
                                    if (b == 1) {
                                        continue
                                    }
                                }
                                bl = NodeUtils.popOrNull(c)
                            }
                        }
                        if (e1.aggregateChildKindSet and 32768 == 0) {
                            break
                        }
                        e1 = e1.child
                    }
                }
                Unit
            }
            9 -> {
                // Structural equality through equals, returned as a Boolean.
                receiver == arg1
            }
            10 -> {
                val matrixReceiver = receiver as MatrixReceiver
                // The result is Unit; only the receiver's matrix state changes.
                matrixReceiver.setConcat(arg1 as Matrix)
                Unit
            }
            11 -> {
                val rj = receiver as SaveScope
                // Returns the value unchanged; the scope is not used.
                arg1
            }
            12 -> {
                val rj = receiver as SaveScope
                val ga1 = arg1 as AnnotatedText
                val a = ga1.text
                // Saved as a four-item list in fixed order: text, span styles, paragraph styles,
                // annotations. Null span or paragraph style lists are saved as empty lists, while
                // annotations get no such default.
                val o2 = TextSaverRegistry.save(
                    ga1.spanStyles ?: emptyList<Any?>(),
                    TextSaverRegistry.defaultSaver,
                    rj
                )
                arrayListOf<Any?>(
                    a,
                    o2,
                    TextSaverRegistry.save(
                        ga1.paragraphStyles ?: emptyList<Any?>(),
                        TextSaverRegistry.defaultSaver,
                        rj
                    ),
                    TextSaverRegistry.save(ga1.annotations, TextSaverRegistry.defaultSaver, rj)
                )
            }
            13 -> {
                val rj = receiver as SaveScope
                val list = arg1 as List<*>
                val arrayList = ArrayList<Any?>(list.size)
                val size = list.size
                var i = 0
                // Size is read once and items are fetched by index. Each item is cast to
                // AnnotationRange and saved, so the output keeps the input's order and length; an
                // empty list gives an empty ArrayList.
                while (i < size) {
                    arrayList.add(
                        TextSaverRegistry.save(
                            list[i] as AnnotationRange,
                            TextSaverRegistry.annotatedEntrySaver,
                            rj
                        )
                    )
                    i++
                }
                arrayList
            }
            14 -> {
                val rj = receiver as SaveScope
                val fa1 = arg1 as AnnotationRange
                var a: Any? = fa1.item
                // Type checks run in order and the first match wins. An item of none of these
                // types is tagged String and kept as it is.
                val ia1 = when (a) {
                    is ParagraphElement -> AnnotationType.Paragraph
                    is TextSpanStyle -> AnnotationType.Span
                    is VerbatimTtsElement -> AnnotationType.VerbatimTts
                    is UrlElement -> AnnotationType.Url
                    is LinkAnnotationUrl -> AnnotationType.Link
                    is ClickableElement -> AnnotationType.Clickable
                    else -> AnnotationType.String
                }
                when (ia1) {
                    AnnotationType.Paragraph -> {
                        a = TextSaverRegistry.save(
                            a as ParagraphElement,
                            TextSaverRegistry.paragraphElementSaver,
                            rj
                        )
                    }
                    AnnotationType.Span -> {
                        a = TextSaverRegistry.save(a as TextSpanStyle, TextSaverRegistry.textSpanSaver, rj)
                    }
                    AnnotationType.VerbatimTts -> {
                        a = TextSaverRegistry.save(a as VerbatimTtsElement, TextSaverRegistry.verbatimTtsSaver, rj)
                    }
                    AnnotationType.Url -> {
                        a = TextSaverRegistry.save(a as UrlElement, TextSaverRegistry.urlSaver, rj)
                    }
                    AnnotationType.Link -> {
                        a = TextSaverRegistry.save(a as LinkAnnotationUrl, TextSaverRegistry.linkSaver, rj)
                    }
                    AnnotationType.Clickable -> {
                        a = TextSaverRegistry.save(a as ClickableElement, TextSaverRegistry.clickableSaver, rj)
                    }
                    AnnotationType.String -> {
                        // plain strings are stored as they are
                    }
                    else -> {
                        // Any other tag reaches noWhenBranchMatched, and if that returns, the
                        // whole invoke returns null.
                        WindowInsetsHelper.noWhenBranchMatched()
                        return null
                    }
                }
                // Five entries in fixed order: type tag, saved item, start, end and the range's
                // tag, so a reader must take them by position.
                arrayListOf<Any?>(
                    ia1,
                    a,
                    fa1.start,
                    fa1.end,
                    fa1.tag
                )
            }
            15 -> {
                val rj = receiver as SaveScope
                (arg1 as BaselineShiftValue).multiplier
            }
            16 -> {
                val rj = receiver as SaveScope
                val h = arg1 as ClickableElement
                // Two entries: the tag, then the styles saved with stringSaver.
                arrayListOf<Any?>(
                    h.tag,
                    TextSaverRegistry.save(h.styles, TextSaverRegistry.stringSaver, rj)
                )
            }
            17 -> {
                val rj = receiver as SaveScope
                val a = (arg1 as ColorValue).value
                // A color value of exactly 16 is saved as false; any other value goes through
                // JsonParser.toArgb.
                if (a != 16L) {
                    JsonParser.toArgb(a)
                } else false
            }
            18 -> {
                val rj = receiver as SaveScope
                (arg1 as FontWeightValue).weight
            }
            19 -> {
                val rj = receiver as SaveScope
                val i = arg1 as LinkAnnotationUrl
                // Same shape as the clickable case: the url, then the styles saved with
                // stringSaver.
                arrayListOf<Any?>(
                    i.url,
                    TextSaverRegistry.save(i.styles, TextSaverRegistry.stringSaver, rj)
                )
            }
            20 -> {
                val rj = receiver as SaveScope
                // Each locale entry is saved in order with localeEntrySaver, so the result holds
                // one item per locale.
                val list = (arg1 as LocaleList2).locales
                val arrayList = ArrayList<Any?>(list.size)
                val size = list.size
                var i = 0
                while (i < size) {
                    arrayList.add(
                        TextSaverRegistry.save(
                            list[i] as LocaleEntry,
                            TextSaverRegistry.localeEntrySaver,
                            rj
                        )
                    )
                    i++
                }
                arrayList
            }
            21 -> {
                val rj = receiver as SaveScope
                // Stored as a BCP 47 language tag string.
                val localeTag = (arg1 as LocaleEntry).locale.toLanguageTag()
                localeTag
            }
            22 -> {
                val rj = receiver as SaveScope
                val a = (arg1 as PackedOffset).packedValue
                // A packed value equal to this constant is saved as false; any other value becomes
                // a two-item list of dx, then dy.
                if (PackedOffset.isSame(a, 9205357640488583168L)) {
                    false
                } else arrayListOf<Float>(PackedOffset.getDx(a), PackedOffset.getDy(a))
            }
            23 -> {
                val rj = receiver as SaveScope
                val v = arg1 as ParagraphElement
                // Text align and direction are only wrapped, while line height and indent go
                // through their savers; meaning rests on positions 0 to 3.
                arrayListOf<Any?>(
                    ColorWrapper(v.textAlign),
                    IntWrapper(v.textDirection),
                    TextSaverRegistry.save(TextUnitValue(v.lineHeight), TextSaverRegistry.timeSaver, rj),
                    TextSaverRegistry.save(v.textIndent, TextSaverRegistry.rectSaver, rj)
                )
            }
            24 -> {
                val rj = receiver as SaveScope
                val po = arg1 as TextShadow
                // Color and offset are wrapped before saving, and blur radius is stored as it is,
                // in third place.
                arrayListOf<Any?>(
                    TextSaverRegistry.save(ColorValue(po.color), TextSaverRegistry.longSaver, rj),
                    TextSaverRegistry.save(PackedOffset(po.offset), TextSaverRegistry.offsetSaver, rj),
                    po.blurRadius
                )
            }
            25 -> {
                val rj = receiver as SaveScope
                val rs = arg1 as TextSpanStyle
                val color = rs.paint.color()
                val a = TextSaverRegistry.save(ColorValue(color), TextSaverRegistry.longSaver, rj)
                val fontSize = rs.fontSize
                val a2 = TextSaverRegistry.save(TextUnitValue(fontSize), TextSaverRegistry.timeSaver, rj)
                val a3 = TextSaverRegistry.save(rs.fontWeight, TextSaverRegistry.colorSaver, rj)
                val fontStyle = rs.fontStyle
                val fontSynthesis = rs.fontSynthesis
                // The sixth slot is always -1, whatever the style holds.
                val unset: Int = -1
                val fontFeatureSettings = rs.fontFeatureSettings
                val letterSpacing = rs.letterSpacing
                val a4 = TextSaverRegistry.save(TextUnitValue(letterSpacing), TextSaverRegistry.timeSaver, rj)
                val a5 = TextSaverRegistry.save(rs.thirdStyle, TextSaverRegistry.fontWeightSaver, rj)
                val a6 = TextSaverRegistry.save(rs.fontFamily, TextSaverRegistry.fontFamilySaver, rj)
                val a7 = TextSaverRegistry.save(rs.localeList, TextSaverRegistry.localeListSaver, rj)
                val background = rs.background
                val a8 = TextSaverRegistry.save(ColorValue(background), TextSaverRegistry.longSaver, rj)
                val a9 = TextSaverRegistry.save(rs.textDecoration, TextSaverRegistry.decorationSaver, rj)
                val a10 = TextSaverRegistry.save(rs.shadow, TextSaverRegistry.paragraphStyleSaver, rj)
                // Fourteen entries. Font style, synthesis and feature settings are stored unsaved
                // in slots four, five and seven, counting from one.
                arrayListOf<Any?>(
                    a,
                    a2,
                    a3,
                    fontStyle,
                    fontSynthesis,
                    unset,
                    fontFeatureSettings,
                    a4,
                    a5,
                    a6,
                    a7,
                    a8,
                    a9,
                    a10
                )
            }
            26 -> {
                val rj = receiver as SaveScope
                (arg1 as DecorationMask).mask
            }
            27 -> {
                val rj = receiver as SaveScope
                val b = arg1 as GeometricTransform
                // Only scale X and skew X are kept, in that order.
                arrayListOf<Float>(b.scaleX, b.skewX)
            }
            28 -> {
                val rj = receiver as SaveScope
                val c = arg1 as RectValue
                // Both indents are wrapped as TextUnitValue and saved with timeSaver, first line
                // before the rest.
                arrayListOf<Any?>(
                    TextSaverRegistry.save(TextUnitValue(c.firstLine), TextSaverRegistry.timeSaver, rj),
                    TextSaverRegistry.save(TextUnitValue(c.restLine), TextSaverRegistry.timeSaver, rj)
                )
            }
            else -> {
                // Variant 29 and any variant number not listed above land here: four styles, each
                // saved with textSpanSaver in order.
                val rj = receiver as SaveScope
                val s = arg1 as StyleQuad
                arrayListOf<Any?>(
                    TextSaverRegistry.save(s.firstStyle, TextSaverRegistry.textSpanSaver, rj),
                    TextSaverRegistry.save(s.secondStyle, TextSaverRegistry.textSpanSaver, rj),
                    TextSaverRegistry.save(s.thirdStyle, TextSaverRegistry.textSpanSaver, rj),
                    TextSaverRegistry.save(s.fourthStyle, TextSaverRegistry.textSpanSaver, rj)
                )
            }
        }
    }

    companion object {
        /**
         * Each field fixes a variant, and the variant rather than the field's name decides the
         * body. For example, longSaver runs the equality test of variant 9.
         */
        @JvmField val floatComparator = TextSerializerFunction(2, 0)
        @JvmField val stringJoiner = TextSerializerFunction(2, 1)
        @JvmField val cuesToSpans = TextSerializerFunction(2, 2)
        @JvmField val spanKindWriter = TextSerializerFunction(2, 3)
        @JvmField val annotationWriter = TextSerializerFunction(2, 4)
        @JvmField val modifierWriter = TextSerializerFunction(2, 5)
        @JvmField val colorWriter = TextSerializerFunction(2, 6)
        @JvmField val fontWeightWriter = TextSerializerFunction(2, 7)
        @JvmField val fontStyleWriter = TextSerializerFunction(2, 8)
        @JvmField val longSaver = TextSerializerFunction(2, 9)
        @JvmField val timeSaver = TextSerializerFunction(2, 10)
        @JvmField val passthroughSaver = TextSerializerFunction(2, 11)
        @JvmField val listSaver = TextSerializerFunction(2, 12)
        @JvmField val localeListSaver = TextSerializerFunction(2, 13)
        @JvmField val textRangeSaver = TextSerializerFunction(2, 14)
        @JvmField val shadowSaver = TextSerializerFunction(2, 15)
        @JvmField val offsetSaver = TextSerializerFunction(2, 16)
        @JvmField val sizeSaver = TextSerializerFunction(2, 17)
        @JvmField val rectSaver = TextSerializerFunction(2, 18)
        @JvmField val paragraphStyleSaver = TextSerializerFunction(2, 19)
        @JvmField val spanStyleSaver = TextSerializerFunction(2, 20)
        @JvmField val textDecorationSaver = TextSerializerFunction(2, 21)
        @JvmField val fontSizeSaver = TextSerializerFunction(2, 22)
        @JvmField val pairSaver = TextSerializerFunction(2, 23)
        @JvmField val lineHeightSaver = TextSerializerFunction(2, 24)
        @JvmField val textIndentSaver = TextSerializerFunction(2, 25)
        @JvmField val fontFamilySaver = TextSerializerFunction(2, 26)
        @JvmField val platformStyleSaver = TextSerializerFunction(2, 27)
        @JvmField val verbatimSaver = TextSerializerFunction(2, 28)
        @JvmField val fallbackSaver = TextSerializerFunction(2, 29)
    }
}
