/*
 * Holds, depending on which constructor ran, either a text split into per-paragraph layouts, an
 * Android Layout with per-paragraph bidi data, or a font and asset setup, so the five untyped
 * fields change meaning with it. The span constructor cuts the text at paragraph-style boundaries
 * and merges each style with the base style. It stores one ParagraphLayoutInfo per range in
 * buffer, which hasAnyParagraphEllipsis scans. The Layout constructor records paragraph ends in
 * entries and sizes per-paragraph Bidi slots and flags; getHorizontalPositionBidi fills them
 * lazily and reuses buffer as a char array.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextUtils
import android.view.View
import java.text.Bidi
import java.util.ArrayList
import java.util.HashMap
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class AndroidParagraph : Paragraph {

    /**
     * Every field is untyped and cast where it is used, so a method works only on an instance
     * built by the constructor that stored the matching type; getMaxIntrinsicWidth needs store as
     * a Lazy, while getHorizontalPositionBidi needs entries as an ArrayList<Int> and store as a
     * BooleanArray.
     */
    val source: Any?
    val entries: Any?
    val cache: Any?
    var buffer: Any? = null
    val store: Any?

    constructor(
        textSpanData: TextSpanData,
        paragraphSpan: ParagraphSpan,
        placeholders: List<AnnotatedEntry<Any?>>,
        spanBuilder: SpanBuilder,
        errorHolder: ErrorHolder?
    ) {
        // Walks the paragraph styles in order, keeping index at the end of the last emitted range,
        // so gaps get the base style and styled ranges get a merged style; e.g. text of length 10
        // with one style on [3,6) gives [0,3) base, [3,6) merged, [6,10) base. This needs the
        // styles sorted by start and not overlapping.
        source = textSpanData
        entries = placeholders
        // NONE mode adds no locking: each lazy value is computed once, on its first read, and must
        // be read from a single thread.
        val mode = LazyThreadSafetyMode.NONE
        cache = lazy(mode, IntrinsicWidthInitializer(this, 1))
        store = lazy(mode, IntrinsicWidthInitializer(this, 0))
        val paragraphSpanStyle = paragraphSpan.paragraphStyle

        var splitSpanStyleList: List<AnnotatedEntry<Any?>> = ArrayList()
        val text = textSpanData.text
        // A null style list counts as empty, which leaves only the tail range added below.
        val paragraphSpanList = textSpanData.paragraphStyles ?: emptyList()
        var index = 0
        paragraphSpanList.forEach {
            val paragraphStyleOrNull = it.item as ParagraphStyleElement?
            val start = it.start
            val end = it.end
            if (start != index) {
                splitSpanStyleList =
                    splitSpanStyleList.plus(
                        AnnotatedEntry<Any?>(
                            index,
                            start,
                            paragraphSpanStyle
                        )
                    )
            }
            // A null style item falls back to the base style as it is, without a merge.
            val styleMerge: ParagraphStyleElement =
                paragraphStyleOrNull?.let { style ->
                    StyleMerger.mergeParagraphElementStyle(
                        paragraphSpanStyle,
                        style.textAlign,
                        style.textDirection,
                        style.lineHeight,
                        style.textIndent,
                        style.platformStyle,
                        style.lineHeightStyle,
                        style.lineBreak,
                        style.hyphens,
                        style.textMotion
                    )
                } ?: paragraphSpanStyle
            splitSpanStyleList = splitSpanStyleList.plus(
                AnnotatedEntry<Any?>(start, end, styleMerge)
            )
            index = end
        }
        //剩余部分
        if (index != text.length) {
            // Text after the last style, or all of the text when there were no styles, keeps the
            // base style.
            splitSpanStyleList = splitSpanStyleList.plus(
                AnnotatedEntry<Any?>(
                    index,
                    text.length,
                    paragraphSpanStyle
                )
            )
        }
        // Only reached for empty text with no styles; one empty [0,0) range keeps at least one
        // paragraph in buffer.
        if (splitSpanStyleList.isEmpty()) {
            splitSpanStyleList = splitSpanStyleList.plus(
                AnnotatedEntry<Any?>(
                    0,
                    0,
                    paragraphSpanStyle
                )
            )
        }
        buffer = splitSpanStyleList.mapTo(ArrayList<ParagraphRange>(splitSpanStyleList.size)) {
            //处理被分割的文本
            val rangeStart = it.start
            val rangeEnd = it.end
            // An empty range skips substring and uses an empty text.
            val splitText = if (rangeStart != rangeEnd) {
                text.substring(rangeStart, rangeEnd)
            } else {
                ""
            }
            //处理被分割的 span 样式，重新设置节点位置
            val filterList = textSpanData.spanStyles
            // Spans are carried only into non-empty ranges; an empty range or a null span list
            // gives null here, which becomes an empty list when ParagraphLayoutInfo is built.
            val newSpanData = if (rangeStart != rangeEnd &&
                filterList != null
            ) {
                // When one range covers the whole text, the spans already use its offsets, so they
                // pass through without filtering or shifting.
                if (rangeStart == 0 && rangeEnd >= text.length) {
                    filterList
                } else {
                    filterList.filter { spanEntry ->
                        // 判断 spanEntry 和 it 是否重合
                        RangeUtils.rangesOverlap(
                            rangeStart,
                            rangeEnd,
                            spanEntry.start,
                            spanEntry.end
                        )
                    }.map { spanEntry ->
                        val start = spanEntry.start
                        val end = spanEntry.end
                        // Each overlapping span is clipped to the range and moved to
                        // range-relative offsets; e.g. range [5,10) and span [3,8) give s = 5-5 =
                        // 0 and e = 8-5 = 3.
                        val s = start.coerceIn(
                            rangeStart,
                            rangeEnd
                        ) - rangeStart
                        val e = end.coerceIn(rangeStart, rangeEnd) - rangeStart
                        AnnotatedEntry<Any?>(
                            s,
                            e,
                            spanEntry.item
                        )
                    }
                }
            } else {
                null
            }
            TextSpanData(splitText, newSpanData, null, null)

            var paragraphData = it.item as ParagraphStyleElement
            // 未指定方向时沿用整体段落样式的方向
            if (paragraphData.textDirection == Int.MIN_VALUE) {
                paragraphData = ParagraphStyleElement(
                    paragraphData.textAlign,
                    paragraphSpanStyle.textDirection,
                    paragraphData.lineHeight,
                    paragraphData.textIndent,
                    paragraphData.platformStyle,
                    paragraphData.lineHeightStyle,
                    paragraphData.lineBreak,
                    paragraphData.hyphens,
                    paragraphData.textMotion
                )
            }
            // The range style, already merged once when a styled range was built, is merged with
            // the base style again before it goes into the ParagraphSpan.
            val styleData = StyleMerger.mergeParagraphElementStyle(
                paragraphSpanStyle,
                paragraphData.textAlign,
                paragraphData.textDirection,
                paragraphData.lineHeight,
                paragraphData.textIndent,
                paragraphData.platformStyle,
                paragraphData.lineHeightStyle,
                paragraphData.lineBreak,
                paragraphData.hyphens,
                paragraphData.textMotion
            )
            //与本段重合的占位符，位置改为相对于本段
            val holderCloseIds = placeholders.filter { spanEntry ->
                RangeUtils.rangesOverlap(
                    rangeStart,
                    rangeEnd,
                    spanEntry.start,
                    spanEntry.end
                )
            }.map { spanEntry ->
                // 占位符必须完整落在本段之内
                if (rangeStart > spanEntry.start ||
                    spanEntry.end > rangeEnd
                ) {
                    // E.g. range [0,5) with placeholder [3,7) overlaps but ends past 5, so this
                    // failure is reported.
                    ErrorReporter4.fail("placeholder can not overlap with paragraph.")
                }
                // E.g. placeholder [7,8) inside range [5,10) becomes [2,3).
                AnnotatedEntry(
                    spanEntry.start - rangeStart,
                    spanEntry.end - rangeStart,
                    spanEntry.item
                )
            }

            // Each range gets its own ParagraphLayoutInfo with its cut text, the caller's span
            // style, the merged paragraph style, and the relative spans and placeholders.
            val paragraph = ParagraphLayoutInfo(
                splitText,
                ParagraphSpan(
                    paragraphSpan.spanStyle,
                    styleData
                ),
                newSpanData ?: emptyList(),
                holderCloseIds,
                errorHolder,
                spanBuilder
            )
            // The range keeps its absolute bounds in the whole text beside its layout.
            ParagraphRange(paragraph, rangeStart, rangeEnd)
        }
    }

    override fun hasAnyParagraphEllipsis(): Boolean {
        // Casts buffer to the range list from the span constructor and stops at the first range
        // whose layout has an ellipsis box.
        return (buffer as ArrayList<*>).any {
            (it as ParagraphRange).layoutInfo.isEllipsisBoxPresent()
        }
    }

    /**
     * 获取所占空间的最大宽度，确保所有字符都不会被删减
     */
    override fun getMaxIntrinsicWidth(): Float {
        // The first call runs the initializer given at construction; later calls return the stored
        // number.
        return ((store as Lazy<*>).value as Number).toFloat()
    }

    /**
     * 根据字符位置，取其所在行内的水平位置
     *
     * @param char 字符位置
     * @param isLeft 为 true 时取主方向的水平位置，否则取次方向的水平位置
     *
     * @return Float 水平方向上的绝对坐标位置
     */
    fun getHorizontalPosition(char: Int, isLeft: Boolean): Float {
        val layout = source as Layout
        // The offset is clamped so it does not pass the end of the line that getLineForOffset
        // picks for it.
        val offset = char.coerceAtMost(layout.getLineEnd(layout.getLineForOffset(char)))
        return if (isLeft) layout.getPrimaryHorizontal(offset)
        else layout.getSecondaryHorizontal(offset)
    }

    /**
     * 返回字符在行内的水平位置，行首和行尾处按双向文本的排列方向计算。
     */
    fun getHorizontalPositionBidi(
        char: Int,
        isLeft: Boolean,
        isRtl: Boolean
    ): Float {
        @Suppress("UNCHECKED_CAST")
        val lineEnds = entries as ArrayList<Int>
        val layout = source as Layout
        // Left-to-right callers, offsets inside a line, and the very start or end of the text use
        // the plain lookup; only line boundaries in RTL text go through the bidi runs below.
        if (!isRtl) return getHorizontalPosition(char, isLeft)
        val line = ColorUtils.lineForOffset(layout, char, isRtl)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (char != lineStart && char != lineEnd) return getHorizontalPosition(char, isLeft)
        if (char == 0 || char == layout.text.length) return getHorizontalPosition(char, isLeft)
        // Paragraph ends are exclusive, so a hit at slot i means char starts paragraph i+1, and a
        // miss gives the insertion point; e.g. with ends [6,12], char 6 gives 1 and char 8 gives
        // 1.
        var index = lineEnds.binarySearch(char)
        index = if (index < 0) -(index + 1) else index + 1
        var paragraph = false
        // A char equal to the previous paragraph's end moves back to that paragraph, so with ends
        // [6,12] char 6 ends at index 0.
        if (isRtl && index > 0 && char == lineEnds[index - 1]) {
            index--
        }
        // The paragraph direction is read from the line that holds the paragraph's first char.
        val p = layout.getParagraphDirection(
            layout.getLineForOffset(
                if (index == 0) 0 else lineEnds[index - 1]
            )
        )
        paragraph = p == Layout.DIR_RIGHT_TO_LEFT
        // newlineLen is the line end with trailing spaces and newlines cut off; both line bounds
        // are then made relative to the paragraph start for createLineBidi.
        val newlineLen = skipTrailingWhitespace(lineEnd, lineStart)
        val paragraphStart = if (index == 0) 0 else lineEnds[index - 1]
        val lineStartInParagraph = lineStart - paragraphStart
        val lineEndInParagraph = newlineLen - paragraphStart
        @Suppress("UNCHECKED_CAST")
        val bidiCache = cache as ArrayList<Bidi?>
        val lineCache = store as BooleanArray
        // store marks which paragraphs already have a result in cache, so a cached null, meaning
        // no bidi is needed, is not computed again.
        val bidi = if (lineCache[index]) {
            bidiCache[index]
        } else {
            val cStart = if (index == 0) 0 else lineEnds[index - 1]
            val cEnd = lineEnds[index]
            val len = cEnd - cStart
            // buffer is reused as scratch space when it is large enough for this paragraph;
            // otherwise a new array of exactly len chars is made.
            var chars = buffer as CharArray?
            if (chars == null || chars.size < len) {
                chars = CharArray(len)
            }
            TextUtils.getChars(layout.text, cStart, cEnd, chars, 0)
            val bidi =
                if (Bidi.requiresBidi(
                        chars,
                        0, len
                    )
                ) {
                    val ltrParagraph =
                        layout.getParagraphDirection(
                            layout.getLineForOffset(
                                if (index == 0) 0 else lineEnds[index - 1]
                            )
                        ) == Layout.DIR_LEFT_TO_RIGHT
                    val bidi = Bidi(
                        chars, 0 /*start*/, null /*embeddings*/, 0 /*cnt*/, len,
                        if (ltrParagraph) Bidi.DIRECTION_LEFT_TO_RIGHT else Bidi.DIRECTION_RIGHT_TO_LEFT
                    )
                    // A Bidi with a single run has nothing to reorder, so it is stored as null and
                    // handled like plain text.
                    if (bidi.runCount == 1) {
                        null
                    } else {
                        bidi
                    }
                } else {
                    null
                }
            lineCache[index] = true
            bidiCache[index] = bidi
            // When a Bidi is kept, the array just filled is not kept as scratch: buffer becomes
            // null if it was that array, or else keeps its older array.
            if (bidi != null) {
                chars = if (chars === buffer) null else buffer as CharArray?
            }
            buffer = chars
            bidi
        }
        // levels covers only this line, from its start to its trimmed end, in paragraph-relative
        // offsets.
        val levels = bidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
        if (levels == null || levels.runCount == 1) {
            val level = layout.isRtlCharAt(lineStart)
            // With one run, resolved picks the line's left edge at the line start and its right
            // edge at the line end, or the reverse; e.g. an RTL paragraph with isLeft true and
            // char at lineStart gives resolved false and so getLineRight.
            val resolved = if (isLeft || paragraph == level) !paragraph else paragraph
            return if (if (char == lineStart) resolved else !resolved) {
                layout.getLineLeft(line)
            } else {
                layout.getLineRight(line)
            }
        }
        // Run bounds from the line Bidi count from the line start, so adding lineStart turns them
        // into absolute text offsets.
        val runs: Array<BidiRun> = Array(levels.runCount) { runIndex ->
            BidiRun(
                levels.getRunStart(runIndex) + lineStart,
                levels.getRunLimit(runIndex) + lineStart,
                levels.getRunLevel(runIndex) % 2 == 1
            )
        }

        val reordered = ByteArray(levels.runCount) { levels.getRunLevel(it).toByte() }

        // reorderVisually puts runs into left-to-right display order, using each run's level from
        // reordered.
        Bidi.reorderVisually(reordered, 0, runs, 0, runs.size)

        val spanStart = char
        // A line end beyond the trailing whitespace is trimmed back, so it can match the end of
        // the last run.
        val spanEnd = if (char > newlineLen) {
            skipTrailingWhitespace(char, lineStart)
        } else {
            char
        }
        if (char == lineStart) {
            // At a line start, the run that begins there is found in display order; the line edge
            // is returned when that run sits at the resolved end, otherwise the start of the
            // neighbouring run on that side.
            val run = runs.indexOfFirst { it.start == spanStart }
            val rtl = runs[run].isRtl
            val resolved = if (isLeft || paragraph == rtl) !paragraph else paragraph
            return if (run == 0 && resolved) {
                layout.getLineLeft(line)
            } else if (run == runs.lastIndex && !resolved) {
                layout.getLineRight(line)
            } else {
                if (resolved) {
                    layout.getPrimaryHorizontal(runs[run - 1].start)
                } else {
                    layout.getPrimaryHorizontal(runs[run + 1].start)
                }
            }
        }

        // At a line end, the same choice is made with the run ending at spanEnd and the
        // neighbour's end, but resolved uses the inverse test of the line-start case.
        val run = runs.indexOfFirst { it.end == spanEnd }
        val rtl = runs[run].isRtl
        val resolved = if (!isLeft && paragraph != rtl) !paragraph else paragraph
        return if (run == 0 && resolved) {
            layout.getLineLeft(line)
        } else if (run == runs.lastIndex && !resolved) {
            layout.getLineRight(line)
        } else {
            if (resolved) {
                layout.getPrimaryHorizontal(runs[run - 1].end)
            } else {
                layout.getPrimaryHorizontal(runs[run + 1].end)
            }
        }
    }

    /**
     * @return 去掉尾部换行和空白字符后的位置
     */
    fun skipTrailingWhitespace(newlineLen: Int, lineStart: Int): Int {
        var newlineLen1 = newlineLen
        // Steps back while the preceding char is a space, a newline or one of the listed Unicode
        // space separators (U+2007 excluded), never below lineStart; e.g. text "ab  \n" with
        // lineStart 0 and 5 gives 2.
        while (newlineLen1 > lineStart) {
            val ch: Char = (source as Layout).text[newlineLen1 - 1]
            if (ch == ' ' || ch == '\n' || ch == '\u1680'
                || (ch.code >= 0x2000 && ch.code <= 0x200A && ch != '\u2007') ||
                   ch == '\u205F' || ch == '\u3000'
            ) {
                newlineLen1--
            } else {
                break
            }
        }
        return newlineLen1
    }

    constructor(
        source: ValuePart,
        entries: ValuePart,
        cache: ValueSpec,
        store: ValueSpec,
        buffer: ValuePart
    ) {
        // Plain assignment; the caller decides what each field holds.
        this.source = source
        this.entries = entries
        this.cache = cache
        this.store = store
        this.buffer = buffer
    }

    constructor(layout: Layout) {
        source = layout
        val list = ArrayList<Int>()
        var paragraphEnd = 0
        // 记录每个段落（以换行分隔）的结束位置
        do {
            // Each end is one past its newline, and the text length closes the last paragraph;
            // e.g. "ab\ncd" gives [3,5], "ab\n" gives [3], and empty text gives [0], so there is
            // always at least one entry.
            paragraphEnd = layout.text.indexOf('\n', paragraphEnd)
            if (paragraphEnd < 0) {
                paragraphEnd = layout.text.length
            } else {
                paragraphEnd++
            }
            list.add(paragraphEnd)
        } while (paragraphEnd < layout.text.length)
        entries = list
        // One empty Bidi slot and one false flag per paragraph, filled on demand by
        // getHorizontalPositionBidi.
        val bidiList = ArrayList<Bidi?>(list.size)
        for (i in 0 until list.size) {
            bidiList.add(null)
        }
        cache = bidiList
        store = BooleanArray(list.size)
    }

    constructor(callback: Drawable.Callback?) {
        // entries and cache start as empty maps and buffer holds the string ".ttf"; store is the
        // AssetManager of the callback's View context, or null with a warning when the callback is
        // not a View.
        source = FontCacheKey()
        entries = HashMap<Any?, Any?>()
        cache = HashMap<Any?, Any?>()
        buffer = ".ttf"
        store = if (callback !is View) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.")
            null
        } else {
            callback.context.assets
        }
    }

    constructor(
        source: ValuePart,
        cache: ValueSpec,
        store: ValueSpec,
        entries: ValueSpec,
        buffer: ValueSpec
    ) {
        this.source = source
        this.cache = cache
        this.store = store
        this.entries = entries
        this.buffer = buffer
    }
}
