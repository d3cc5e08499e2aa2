package unnamed

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Colours each <annotation link="..."> part of a text and makes it open the page that its link
 * names (ScreenHelper.buildUrl), titled with the part's own text.
 */
class ForegroundColorSpanFactory(val color: Int, val kind: Int) :
    (SpannableStringBuilder, Annotation, Int, Int) -> Unit {

    override fun invoke(text: SpannableStringBuilder, annotation: Annotation, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (annotation.key != "link") return
        val title = text.subSequence(start, end).toString()
        val page = annotation.value
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ScreenHelper.openWebPage(widget.context, title, ScreenHelper.buildUrl(page))
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
