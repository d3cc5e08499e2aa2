package unnamed

import kotlin.ranges.coerceIn

/**
 * 段落在 Text 中的位置和状态信息
 *
 * @param paragraph 段落对象
 * @param startIndex 段落在原始文本中的起始字符索引
 * @param endIndex 段落在原始文本中的结束字符索引
 * @param startLineIndex 段落起始行的行号索引
 * @param endLineIndex 段落结束行的行号索引
 * @param top 段落顶部 Y 坐标
 * @param bottom 段落底部 Y 坐标
 */
data class ParagraphInfo(
    val paragraph: j8,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int, val top: Float, val bottom: Float
) {
    /**
     * Converts a text index to an offset within this paragraph, clamping outside values: start 10,
     * end 20 maps 25 to 10 and 5 to 0.
     */
    fun a(index: Int): Int {
        val coerceIn = index.coerceIn(startIndex, endIndex)
        return coerceIn - startIndex
    }
}
