/*
 * Bridges Android view translation and Compose semantics nodes, keyed by virtual id.
 * createTranslationRequests turns each requested node's text into a translation request. The
 * responses come back through onTranslationResponses, which on API 31 and above applies them on
 * the main thread, posting to the owner's view when called from another thread. Applying a
 * response hands the translated text to the node's apply-translation semantics action.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.AccessibilityAction
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import java.util.function.Consumer

object ViewTranslationHelper {

    @JvmStatic
    fun applyTranslationResponses(owner: StateMachine, responses: LongSparseArray<ViewTranslationResponse>) {
        // Each key of the sparse array is a virtual node id, truncated to Int to look up the node.
        val keys = LongKeyIterator(responses)
        while (keys.hasNext()) {
            val num = keys.nextLong()
            val translationResponse = responses.get(num)
            // If any piece is missing (response, text value, node, semantics node, action or its
            // lambda), that id is skipped without error.
            if (translationResponse != null) {
                val keyValuePair = translationResponse.getValue("android:text")
                if (keyValuePair != null) {
                    val text = keyValuePair.text
                    if (text != null) {
                        val entry = owner.getNodes().findNode(num.toInt()) as NodeEntry?
                        if (entry != null) {
                            val semanticsNode = entry.node
                            if (semanticsNode != null) {
                                val nodeAction = SemanticsLookup.getOrNull(semanticsNode.config, TranslationActions.applyTranslation) as AccessibilityAction<*>?
                                if (nodeAction != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val action = nodeAction.action as ((AnnotatedString) -> Any?)?
                                    if (action != null) {
                                        action.invoke(AnnotatedString(text.toString()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * longArray holds the virtual ids to translate. Ids whose node is missing or has no text
     * property produce no request, so the consumer may receive fewer requests than ids.
     */
    fun createTranslationRequests(owner: StateMachine, longArray: LongArray, intArray: IntArray, consumer: Consumer<ViewTranslationRequest>) {
        for (num in longArray) {
            val entry = owner.getNodes().findNode(num.toInt()) as NodeEntry?
            if (entry != null) {
                val semanticsNode = entry.node
                if (semanticsNode != null) {
                    val autofillId = owner.view.autofillId
                    // The semantics node's own id, not the requested key, becomes the request's
                    // virtual id.
                    val virtualId = semanticsNode.id.toLong()
                    val builder = ViewTranslationRequest.Builder(autofillId, virtualId)
                    val textList = SemanticsLookup.getOrNull(semanticsNode.config, TextProperties.text) as List<*>?
                    if (textList != null) {
                        // Example: text entries "Hello" and "World" become one value
                        // "Hello\nWorld".
                        val joined = TextJoiner.join("\n", textList)
                        builder.setValue("android:text", TranslationRequestValue.forText(AnnotatedString(joined)))
                        consumer.accept(builder.build())
                    }
                }
            }
        }
    }

    fun onTranslationResponses(owner: StateMachine, responses: LongSparseArray<ViewTranslationResponse>) {
        // Below API 31 the responses are dropped, since the view translation classes exist only
        // from that level on.
        if (Build.VERSION.SDK_INT < 31) {
            return
        }
        // If the caller is already on the main thread, responses are applied at once. Otherwise
        // they are applied when the view's queue runs the posted task.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(owner, responses)
            return
        }
        // The posted task reads the same responses array later, so any change made to it before
        // then is seen by the task.
        owner.view.post { applyTranslationResponses(owner, responses) }
    }
}
