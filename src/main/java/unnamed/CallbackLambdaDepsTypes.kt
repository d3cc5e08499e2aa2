package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import com.google.android.material.internal.TextDrawableHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/*
 * The types that the first-commit classes which R8-merged cases of CallbackLambda.kt reach (ConfigurationCallbacks,
 * FontLoadCallback, FontLoader3, PlaceableResult, Defaults, FontResolveInterceptor) name: internals of the UI
 * toolkit (Compose ui/text) and of material's text measuring that the libraries keep internal. Nothing in this
 * program creates them; each declares only the members those classes use.
 */

/** ConfigurationCallbacks: the cache of loaded vector images, weak references by key. */
class WeakValueCache {
    @JvmField val entries: MutableMap<Any?, WeakReference<Any?>> = HashMap()
}

/** FontLoadCallback's mode 1: a text measurer, whether its width must be measured again, and its size listener. */
class TextMeasureHelper {
    @JvmField var textWidthDirty = true
    @JvmField var delegateRef = WeakReference<TextDrawableHelper.TextDrawableDelegate?>(null)
}

/** A scope that knows whether it is still valid (PlaceableResult: while its placeable is attached). */
interface u32 {
    fun h(): Boolean
}

/** The placeable a PlaceableResult holds: its coordinates, the offset it is placed by and its placement. */
abstract class sb1 {
    abstract fun P(): LayoutCoordinates

    /** The offset (packed x, y as by [Offsets.pack]) from where the placeable appears to where it is placed. */
    abstract val size: Long

    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: Any?)
}

/** What FontResolveInterceptor loads together with itself. */
object FontResolveInterceptorCompanion

/** Defaults.DEFAULT_ACTION: an action of a kind. */
class KindedAction(@JvmField val kind: Int)

/** What Defaults creates once when it is first initialised. */
class EagerInit

/** FontLoader3's cache of fonts loaded in the background, and the base context of its loading scope. */
class FontLoadDispatcher {
    companion object {
        /** Drops the failures of background font loads. */
        @JvmField
        val BASE_CONTEXT: CoroutineContext = CoroutineExceptionHandler { _, _ -> }
    }
}
