/*
 * Value object for a link annotation: equality compares url and styles, and hashCode multiplies by
 * 31 once more after folding them in.
 */
package unnamed

/**
 * 带链接地址[url]的文本注解
 */
class LinkAnnotationUrl(val url: String, val styles: StyleQuad?) : LinkElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotationUrl) return false
        if (url != other.url) return false
        if (styles != other.styles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (styles?.hashCode() ?: 0)
        // 末尾还有一个恒为 null 的成员参与计算
        return result * 31
    }

    /**
     * styles are left out of the text.
     */
    override fun toString(): String {
        return "LinkAnnotation.Url(url=$url)"
    }
}
