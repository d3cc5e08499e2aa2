/*
 * Resolves a typeface from four arguments through the loader's fontResolver and returns the
 * Typeface; results that are not ImmutableTypefaceResult get a TypefaceTracker linked to the
 * previous one.
 */
package unnamed

import android.graphics.Typeface
import kotlin.jvm.internal.Lambda

/**
 * Resolves a typeface and remembers results that are not immutable.
 */
class TypefaceResolver(@JvmField val loader: TextIntrinsics) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p0b: Any?, p1: Any?, p2: Any?): Any? {
        val weight = p0 as FontFamilySpec
        val style = p0b as FontWeightValue
        val synth = p1 as FontStyleValue
        val verticalOn = p2 as FontSynthesisValue

        val intrinsics = this@TypefaceResolver.loader
        val resolved = (intrinsics.fontResolver as FontResolver).resolve(weight, style, synth.value, verticalOn.value)

        // Each such result prepends a tracker, making resolvedTypefaces a chain headed by the
        // newest; immutable results are returned without entering it.
        if (resolved !is ImmutableTypefaceResult) {
            val previous = intrinsics.resolvedTypefaces
            val tracker = TypefaceTracker(resolved, previous)
            intrinsics.resolvedTypefaces = tracker
            return tracker.typeface as Typeface
        }

        return resolved.value as Typeface
    }
}
