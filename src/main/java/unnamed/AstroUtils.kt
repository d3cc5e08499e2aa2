/*
 * Gathers tidal-harmonic and sun/moon calculations together with pointer hit tests, layout-bounds
 * helpers and an RxJava-style error reporter, all as stateless companion members; the class itself
 * declares only scrolling and offset hooks for subclasses. For tides, the public arrays key each
 * constituent by a four-character, space-padded name, and computeHarmonics turns two angles in
 * degrees into amplitude factors and phase corrections, calling itself for constituents built from
 * others. For astronomy, toJulianDay turns a Date into days since J2000, which
 * computeMoonPosition, computeSunLongitude and computeDeclination consume, and computeSunMoonData
 * and computeSunAltAz combine their results into maps. The layout helpers walk parent and wrapper
 * chains and read sizes packed as width in the high 32 bits and height in the low 32 bits. The
 * arrays are mutable, so a write by any caller is seen by every other caller.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import com.garneria.tide.ui.activity.ModeSettingsLauncherMaskActivity
import com.garneria.tide.utils.AirPressureUnit
import com.garneria.tide.utils.DistanceUnit
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.SpeedUnit
import com.garneria.tide.utils.TemperatureUnit
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Callable
import javax.crypto.Cipher
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import androidx.appcompat.widget.AppCompatDrawableManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses implement the scroll, fling, drag and offset hooks; only setFloating has a default,
 * which does nothing.
 */
abstract class AstroUtils {
    abstract fun setDragEnabled(enabled: Boolean)

    abstract fun flingChild(target: AnimatedTarget, value: Float)

    abstract fun setOverScrollOffset(offset: Int)

    abstract fun getScrollRange(target: AnimatedTarget): Float

    abstract fun getTopBottomOffset(): Int

    open fun setFloating(floating: Boolean) {}

    abstract fun getChildInsetTop(child: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun canScroll(): Boolean

    abstract fun setTopOffset(offset: Int)

    abstract fun animateOffset(child: View, offset: Int): ViewPropertyAnimator

    companion object {
        @JvmField
        val resumeToken = MarkerToken("RESUME_TOKEN", 2)

        @JvmField
        val unitScale = ScaleFactor(1f, 1f)

        // Days since J2000 (Julian day minus 2451545)
        @JvmStatic
        fun toJulianDay(date: Date): Double = date.time / 86400000.0 - 0.5 + 2440588.0 - 2451545.0

        /**
         * Each entry is the index in allConstituentNames of the name at the same position in
         * primaryConstituentNames; for example, entry 2 is 4 because "n2  " sits at index 4 there.
         * Both arrays have 13 entries, so the two must be edited together.
         */
        @JvmField
        val constituentIndices = intArrayOf(0, 1, 4, 6, 2, 3, 5, 7, 20, 21, 22, 18, 17)
        /**
         * Names are padded to four characters so they match the labels in computeHarmonics
         * exactly; an unpadded "m2" would fall to the else branch there.
         */
        @JvmField
        val primaryConstituentNames = arrayOf("m2  ", "s2  ", "n2  ", "k2  ", "k1  ", "o1  ", "p1  ", "q1  ", "m4  ", "ms4 ", "mn4 ", "mm  ", "mf  ")
        /**
         * Holds eight names in a different order from the other name arrays, so positions in this
         * array do not line up with theirs.
         */
        @JvmField
        val minorConstituentNames = arrayOf("q1  ", "o1  ", "p1  ", "k1  ", "n2  ", "m2  ", "s2  ", "k2  ")
        /**
         * Holds 29 names, matching entry for entry the 29 values in constituentSpeeds and
         * constituentPhases; reordering any one of the three arrays breaks the pairing.
         */
        @JvmField
        val allConstituentNames = arrayOf("m2  ", "s2  ", "k1  ", "o1  ", "n2  ", "p1  ", "k2  ", "q1  ", "2n2 ", "mu2 ", "nu2 ", "l2  ", "t2  ", "j1  ", "m1  ", "oo1 ", "rho1", "mf  ", "mm  ", "ssa ", "m4  ", "ms4 ", "mn4 ", "m6  ", "m8  ", "mk3 ", "s6  ", "2sm2", "2mk3")
        /**
         * Holds one value per name in allConstituentNames, in the same order; for example, index 0
         * pairs with "m2  ".
         */
        @JvmField
        val constituentSpeeds = doubleArrayOf(0.0001405189, 0.0001454441, 7.292117E-5, 6.759774E-5, 0.0001378797, 7.252295E-5, 0.0001458423, 6.495854E-5, 0.0001352405, 0.0001355937, 0.0001382329, 0.0001431581, 0.000145245, 7.556036E-5, 7.028195E-5, 7.824458E-5, 6.531174E-5, 5.3234E-6, 2.6392E-6, 3.982E-7, 0.0002810377, 0.000285963, 0.0002783984, 0.0004215566, 0.0005620755, 0.0002134402, 0.0004363323, 0.0001503693, 0.0002081166)
        /**
         * Holds one value per name in allConstituentNames, in the same order; for example, index
         * 1, "s2  ", is 0.0.
         */
        @JvmField
        val constituentPhases = doubleArrayOf(1.731557546, 0.0, 0.173003674, 1.558553872, 6.050721243, 6.110181633, 3.487600001, 5.877717569, 4.086699633, 3.463115091, 5.427136701, 0.553986502, 0.052841931, 2.137025284, 2.4365751, 1.92904613, 5.254133027, 1.756042456, 1.96402161, 3.487600001, 3.463115091, 1.731557546, 1.499093481, 5.194672637, 6.926230184, 1.90456122, 0.0, 4.551627762, 3.809122439)

        /**
         * The limit packs the width in its high 32 bits and the height in its low 32 bits, and
         * both edges count as inside. For example, with limit (100 shl 32) or 50, a position of
         * (100, 50) is inside and (100.5, 0) is outside.
         */
        @JvmStatic
        fun PointerChange.isOutside(limit: Long): Boolean {
            val pos = position
            val x = OffsetMath.getDx(pos)
            val y = OffsetMath.getDy(pos)
            return x < 0f || x > (limit shr 32).toInt() || y < 0f || y > (limit and 0xFFFFFFFFL).toInt()
        }

        /**
         * The margin widens the box only when type is 1; any other type uses the plain isOutside
         * test. With width 100, height 50 and a margin of 10 by 5, x may range from -10 to 110 and
         * y from -5 to 55.
         */
        @JvmStatic
        fun PointerChange.isOutsideWithMargin(limit: Long, margin: Long): Boolean = if (type == 1) {
            val pos = position
            val x = OffsetMath.getDx(pos)
            val y = OffsetMath.getDy(pos)
            val minX = -SizeUtils.getWidth(margin)
            val maxX = SizeUtils.getWidth(margin) + (limit shr 32).toInt()
            val minY = -SizeUtils.getHeight(margin)
            val maxY = SizeUtils.getHeight(margin) + (limit and 0xFFFFFFFFL).toInt()
            x < minX || x > maxX || y < minY || y > maxY
        } else {
            isOutside(limit)
        }

        /**
         * Together with isEndOnly, this reports only a change in pressed state: a pointer held
         * down across two events is neither a start nor an end.
         */
        @JvmStatic
        fun PointerChange.isStartOnly(): Boolean = !previousPressed && pressed

        @JvmStatic
        fun PointerChange.isEndOnly(): Boolean = previousPressed && !pressed

        // Position delta since the previous event; 0 when consumed and useLimits is false
        @JvmStatic
        fun PointerChange.getDuration(useLimits: Boolean): Long {
            val delta = OffsetMath.minus(position, previousPosition)
            return if (!useLimits && isConsumed()) 0L else delta
        }

        // Reports an error that cannot be delivered to the thread's uncaught exception handler
        @JvmStatic
        fun onError(throwable: Throwable?) {
            var error = throwable
            // A null is replaced by an NPE, and the listed exception types pass through unchanged.
            // Any other throwable is wrapped in UndeliverableException, so the handler sees why it
            // arrived there.
            if (error == null) {
                error = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorNotImplementedException && error !is MissingBackpressureException && error !is IllegalStateException
                && error !is NullPointerException && error !is IllegalArgumentException
                && error !is CompositeException) {
                error = UndeliverableException(error)
            }
            error.printStackTrace()
            val thread = Thread.currentThread()
            // The error goes to the current thread's handler instead of being thrown, so the
            // caller's own try/catch never sees it.
            thread.uncaughtExceptionHandler.uncaughtException(thread, error)
        }

        /**
         * When node.owner is null, the elvis branch hands the message to
         * ErrorUtils.throwIllegalState, so a detached node never yields an owner.
         */
        @JvmStatic
        fun requireOwner(node: LayoutTreeNode): NodeOwner =
            node.owner ?: ErrorUtils.throwIllegalState("LayoutNode should be attached to an owner")

        // The returned block is copied from the second half of the seeded buffer
        @JvmStatic
        fun createIv(cipher: Cipher, seed: String?): ByteArray {
            val random = SecureRandom()
            val blockSize = cipher.blockSize
            val text = if (TextUtils.isEmpty(seed)) random.nextDouble().toString() else seed!!
            val size = blockSize * 2
            val buffer = ByteArray(size)
            val iv = ByteArray(blockSize)
            random.nextBytes(iv)
            for (index in 1 until size) {
                val value = (text.codePointAt(index % text.length) and 0x7f).toByte()
                buffer[index] = value
                if (index >= blockSize) {
                    buffer[index] = (buffer[0].toInt() and value.toInt()).toByte()
                }
            }
            System.arraycopy(buffer, blockSize, iv, 0, blockSize)
            return iv
        }

        @JvmStatic
        fun getLocalBounds(view: LayoutBox): ViewBounds {
            with(view) {
                // Uses the parent's view of the bounds when a parent exists; without one, the box
                // starts at (0, 0) and takes its size from the packed size. For example, a size of
                // (200 shl 32) or 80 gives (0, 0, 200, 80).
                return getParentLayout()?.getBoundsOf(view, true) ?: ViewBounds(0f, 0f,
                    (getPackedSize() shr 32).toInt().toFloat(), (getPackedSize() and 0xFFFFFFFFL).toInt().toFloat())
            }
        }

        // Bounds of the target clipped to the root, mapped through the root and enclosed in a box
        @JvmStatic
        fun getBoundingBox(target: Dispatcher): ViewBounds {
            // r and b are the root's width and height. Each edge below is clamped into [0, r] or
            // [0, b], so only the visible part of the target is measured.
            val target2 = getRoot(target)
            val r = (target2.getPackedSize() shr 32).toInt().toFloat()
            val b = (target2.getPackedSize() and 0xFFFFFFFFL).toInt().toFloat()
            val bounds = getRoot(target).getBoundsOf(target, true)
            var l = bounds.left
            if (l < 0f) l = 0f
            if (l > r) l = r
            var t = bounds.top
            if (t < 0f) t = 0f
            if (t > b) t = b
            var tmpR = bounds.right
            if (tmpR < 0f) tmpR = 0f
            if (tmpR > r) tmpR = r
            var tmpB = bounds.bottom
            if (tmpB < 0f) tmpB = 0f
            if (tmpB > b) tmpB = b
            // Once clamped, a target lying fully outside the root collapses to zero width or
            // height. For example, left -30 and right -5 both become 0, and the result is EMPTY
            // before any window mapping is done.
            if (l == tmpR || t == tmpB) return ViewBounds.EMPTY
            // All four corners are mapped because the window transform need not keep edges
            // axis-aligned. Taking the min and max of the mapped x and y values gives the smallest
            // upright box that holds them.
            val leftTop = target2.toWindowOffset(Offsets.pack(l, t))
            val rightTop = target2.toWindowOffset(Offsets.pack(tmpR, t))
            val rightBottom = target2.toWindowOffset(Offsets.pack(tmpR, tmpB))
            val leftBottom = target2.toWindowOffset(Offsets.pack(l, tmpB))
            val x1 = OffsetMath.getDx(leftTop)
            val x2 = OffsetMath.getDx(rightTop)
            val x3 = OffsetMath.getDx(leftBottom)
            val x4 = OffsetMath.getDx(rightBottom)
            val minX = min(x1, min(x2, min(x3, x4)))
            val maxX = max(x1, max(x2, max(x3, x4)))
            val y1 = OffsetMath.getDy(leftTop)
            val y2 = OffsetMath.getDy(rightTop)
            val y3 = OffsetMath.getDy(leftBottom)
            val y4 = OffsetMath.getDy(rightBottom)
            val minY = min(y1, min(y2, min(y3, y4)))
            val maxY = max(y1, max(y2, max(y3, y4)))
            return ViewBounds(minX, minY, maxX, maxY)
        }

        @JvmStatic
        fun packedEquals(first: Long, second: Long): Boolean = first == second

        // Topmost parent; when it is a Dispatcher, its outermost wrapper
        @JvmStatic
        fun getRoot(target: LayoutBox): LayoutBox {
            // The first loop climbs to the node that has no parent layout. The second loop runs
            // only if that node is a Dispatcher and follows its wrapper chain until the wrapper is
            // null.
            var target2: LayoutBox = target
            var parent = target2.getParentLayout()
            while (parent != null) {
                target2 = parent
                parent = target2.getParentLayout()
            }

            val dispatcher = target2 as? Dispatcher ?: return target2
            var r = dispatcher
            var wrapper = r.wrapper
            while (wrapper != null) {
                r = wrapper
                wrapper = r.wrapper
            }
            return r
        }

        // Amplitude factor and phase correction (degrees) for each named constituent, stored in pairs
        @JvmStatic
        fun computeHarmonics(nodeAngle: Double, perigeeAngle: Double, names: Array<String>, count: Int): DoubleArray {
            // The result holds two values for each of the first count names: the amplitude factor
            // at 2i and the phase in degrees at 2i + 1. names must have at least count entries.
            val people = DoubleArray(count * 2)
            // This is a scratch array of names for the recursive calls below. It is reused across
            // loop passes, but each call reads only its first one or two slots, and those are set
            // right before the call.
            val readAll = Array(3) { "" }
            val nodeRad = nodeAngle * 0.017453292522222223
            val sinN = Math.sin(nodeRad).toFloat()
            val cosN = Math.cos(nodeRad).toFloat()
            val twoNodeRad = 2.0 * nodeAngle * 0.017453292522222223
            val sin2N = Math.sin(twoNodeRad).toFloat()
            val cos2N = Math.cos(twoNodeRad).toFloat()
            val sin3N = Math.sin(3.0 * nodeAngle * 0.017453292522222223).toFloat()
            val perigeeRad = perigeeAngle * 0.017453292522222223
            Math.sin(perigeeRad)
            Math.cos(perigeeRad)
            val twoPerigee = 2.0 * perigeeAngle
            val twoPerigeeRad = twoPerigee * 0.017453292522222223
            val sin2P = Math.sin(twoPerigeeRad).toFloat()
            val cos2P = Math.cos(twoPerigeeRad).toFloat()
            val perigeeMinusNodeRad = (perigeeAngle - nodeAngle) * 0.017453292522222223
            Math.sin(perigeeMinusNodeRad)
            Math.cos(perigeeMinusNodeRad)

            for (i in 0 until count) {
                val imaginary: Double
                var real = 1.0
                // Each branch builds a complex correction as real plus i times imaginary from the
                // node and perigee terms. For example, "m2  " with nodeAngle 0 gives real = 1 +
                // 0.00052 - 0.03731 = 0.96321 and imaginary = 0.
                when (names[i]) {
                    "2n2 ", "2sm2", "eps2", "m2  ", "lam2", "n2  ", "ms4 ", "mu2 ", "nu2 " -> {
                        imaginary = sin2N * 0.00052 + sinN * -0.03731
                        real = cos2N * 0.00052 + (1.0 - cosN * 0.03731)
                    }
                    "2q1 ", "q1  ", "rho1", "sig1" -> {
                        imaginary = sinN * 0.1886
                        real = cosN * 0.1886 + 1.0
                    }
                    "F3  ", "m3  ", "o3  " -> {
                        imaginary = -0.056 * sinN
                        real = 1.0 - cosN * 0.056
                    }
                    "chi1" -> {
                        imaginary = -0.221 * sinN
                        real = cosN * 0.221 + 1.0
                    }
                    "eta2" -> {
                        imaginary = -0.436 * sinN
                        real = cosN * 0.436 + 1.0
                    }
                    "j1  ", "the1" -> {
                        imaginary = -0.227 * sinN
                        real = cosN * 0.169 + 1.0
                    }
                    "j3  " -> {
                        imaginary = -0.43 * sinN
                        real = cosN * 0.43 + 1.0
                    }
                    "k1  ", "sk3 " -> {
                        imaginary = sin2N * 0.0031 + sinN * -0.1554
                        real = cosN * 0.1158 + 1.0
                        real -= cos2N * 0.0028
                    }
                    "k2  " -> {
                        imaginary = sinN * -0.3108 - sin2N * 0.0324
                        real = cos2N * 0.0324 + (cosN * 0.2853 + 1.0)
                    }
                    "l2  " -> {
                        val angle = (twoPerigee - nodeAngle) * 0.017453292522222223
                        imaginary = sin2P * -0.25 - Math.sin(angle) * 0.11 - sinN * 0.037
                        real = 1.0 - cos2P * 0.25 - Math.cos(angle) * 0.11 - cosN * 0.037
                    }
                    "m1  " -> {
                        val angle = (twoPerigee - nodeAngle) * 0.017453292522222223
                        imaginary = sinN * -0.2294 - sin2P * 0.3594 - Math.sin(angle) * 0.0664
                        real = Math.cos(angle) * 0.0664 + (cos2P * 0.3594 + (cosN * 0.1722 + 1.0))
                    }
                    "mf  ", "mq  ", "msp ", "msq " -> {
                        imaginary = sin2P * -0.04324 - sinN * 0.41465 - sin2N * 0.03873
                        real = cos2N * 0.03873 + (cosN * 0.41465 + (cos2P * 0.04324 + 1.0))
                    }
                    "mm  ", "msm " -> {
                        val angle = (twoPerigee - nodeAngle) * 0.017453292522222223
                        imaginary = sin2P * -0.0534 - Math.sin(angle) * 0.0219
                        real = 1.0 - cosN * 0.1308 - cos2P * 0.0534 - Math.cos(angle) * 0.0219
                    }
                    "o1  ", "so3 " -> {
                        imaginary = sinN * 0.1886 - sin2N * 0.0058 - sin2P * 0.0065
                        real = cosN * 0.1886 + 1.0 - cos2N * 0.0058 - cos2P * 0.0065
                    }
                    "mt  " -> {
                        imaginary = sin2P * -0.018 - sinN * 0.4145 - sin2N * 0.04
                        real = cos2N * 0.04 + (cosN * 0.4145 + (cos2P * 0.018 + 1.0))
                    }
                    "msf " -> {
                        // Only imaginary is set here, so real keeps its starting value of 1.0.
                        imaginary = 0.137 * sinN
                    }
                    "mst " -> {
                        imaginary = sin2P * -0.38 - sinN * 0.413 - sin2N * 0.037
                        real = cos2N * 0.037 + (cosN * 0.413 + (cos2P * 0.38 + 1.0))
                    }
                    "p1  " -> {
                        imaginary = -0.0112 * sinN
                        real = 1.0 - cosN * 0.0112
                    }
                    "oo1 " -> {
                        imaginary = sinN * -0.64 - sin2N * 0.134 - sin2P * 0.15
                        real = cos2P * 0.15 + (cos2N * 0.134 + (cosN * 0.64 + 1.0))
                    }
                    "tau1" -> {
                        imaginary = sinN * 0.219
                        real = 1.0 - cosN * 0.219
                    }
                    else -> {
                        // An unknown name, such as "s2  ", leaves real at 1 and imaginary at 0,
                        // which gives amplitude 1 and phase 0.
                        imaginary = 0.0
                    }
                }
                val ampIndex = i * 2
                people[ampIndex] = Math.sqrt(real * real + imaginary * imaginary)
                val phaseIndex = ampIndex + 1
                // atan, not atan2, keeps the phase between -90 and 90 degrees, and dividing by the
                // radian factor turns it into degrees.
                people[phaseIndex] = Math.atan(imaginary / real) / 0.017453292522222223

                // Compound constituents are derived from the m2, k1 and k2 factors
                when (names[i]) {
                    "m4  ", "mn4 ", "mns2" -> {
                        // A compound constituent overwrites the values just stored with a power or
                        // product of its base constituents. With nodeAngle 0, "m4  " becomes
                        // 0.96321 squared, about 0.92777, with phase 2 × 0 = 0. The recursion
                        // stops because m2, k1 and k2 have no compound branch.
                        readAll[0] = "m2  "
                        val base = computeHarmonics(nodeAngle, perigeeAngle, readAll, 1)
                        people[ampIndex] = Math.pow(base[0], 2.0)
                        people[phaseIndex] = base[1] * 2.0
                    }
                    "m6  " -> {
                        readAll[0] = "m2  "
                        val base = computeHarmonics(nodeAngle, perigeeAngle, readAll, 1)
                        people[ampIndex] = Math.pow(base[0], 3.0)
                        people[phaseIndex] = base[1] * 3.0
                    }
                    "m8  " -> {
                        readAll[0] = "m2  "
                        val base = computeHarmonics(nodeAngle, perigeeAngle, readAll, 1)
                        people[ampIndex] = Math.pow(base[0], 4.0)
                        people[phaseIndex] = base[1] * 4.0
                    }
                    "mfDW" -> {
                        // These values come straight from the node terms rather than from the real
                        // and imaginary parts computed above.
                        people[ampIndex] = cosN * 0.414 + 1.043
                        people[phaseIndex] = sin2N * 2.7 + sinN * -23.7 - sin3N * 0.4
                    }
                    "mk3 " -> {
                        readAll[0] = "m2  "
                        readAll[1] = "k1  "
                        // With count 2, the call returns four values: m2's pair at indices 0 and 1
                        // and k1's pair at 2 and 3. The product of the amplitudes and the sum of
                        // the phases make the compound.
                        val pair = computeHarmonics(nodeAngle, perigeeAngle, readAll, 2)
                        people[ampIndex] = pair[0] * pair[2]
                        people[phaseIndex] = pair[1] + pair[3]
                    }
                    "mk4 " -> {
                        readAll[0] = "m2  "
                        readAll[1] = "k2  "
                        val pair = computeHarmonics(nodeAngle, perigeeAngle, readAll, 2)
                        people[ampIndex] = pair[0] * pair[2]
                        people[phaseIndex] = pair[1] + pair[3]
                    }
                }
            }
            return people
        }

        @JvmStatic
        fun Context.loadDrawable(id: Int): Drawable? {
            return AppCompatDrawableManager.get().getDrawable(this, id)
        }

        /**
         * This is a suspend function, so it needs a coroutine. Only the getFocusTimeout call moves
         * to Dispatchers.IO; the preference read runs on the caller's dispatcher.
         */
        @JvmStatic
        suspend fun getModeIntents(context: Context): Array<Intent?> {
            val prefs = AppPreferences.getPreferences()
            // Only a stored value of exactly 1 goes on to the timeout check; the default 0 and any
            // other value give an empty array.
            return if (prefs.getInt("mode_settings", 0) == 1) {
                val timeout = withContext(Dispatchers.IO) {
                    ModeSettingsBlock.getFocusTimeout()
                }
                // When the check returns true, the array holds one intent built for
                // ModeSettingsLauncherMaskActivity with an empty extras map.
                if (timeout) {
                    arrayOf(
                        ScreenHelper.createIntent(
                            context, ModeSettingsLauncherMaskActivity::class.java,
                            ExtrasBundle(emptyMap(), true), 2
                        )
                    )
                } else {
                    arrayOf()
                }
            } else {
                arrayOf()
            }
        }


        /**
         * Takes a full Julian day, not the J2000 offset that toJulianDay returns. For example,
         * 2440588.5 maps to millisecond 0.
         */
        @JvmStatic
        fun julianDayToDate(j: Double): Date {
            return Date(((j + 0.5 - 2440588.0) * 86400000.0).toLong())
        }

        @JvmStatic
        fun computeSunMoonData(date: Date): HashMap<String, Double> {
            // Dates in the future are replaced by the current time, so the result never goes
            // beyond now.
            val d = if (date.before(Date())) toJulianDay(date) else toJulianDay(Date())
            // g starts at 357.5291 degrees, grows by 0.98560028 degrees per day and is then
            // converted to radians. computeSunLongitude turns it into lambda.
            val g = (0.98560028 * d + 357.5291) * 0.017453292519943295
            val lambda = computeSunLongitude(g)
            val sun = HashMap<String, Double>()
            val sunDec = computeDeclination(lambda, 0.0)
            sun["dec"] = sunDec
            val x = Math.cos(lambda)
            // The latitude is 0, so the tan term vanishes and y is cos(0.40909994067971484) ×
            // sin(lambda).
            val y = Math.cos(0.40909994067971484) * Math.sin(lambda) - Math.sin(0.40909994067971484) * Math.tan(0.0)
            sun["ra"] = Math.atan2(y, x)
            val moonData = computeMoonPosition(d)

            // This is the spherical angle between the sun and moon directions, from their right
            // ascensions and declinations, so alpha lies in [0, π].
            val alpha = Math.acos(Math.cos(sun["ra"]!! - moonData["ra"]!!) * (Math.cos(moonData["dec"]!!) * Math.cos(sun["dec"]!!))
                    + Math.sin(moonData["dec"]!!) * Math.sin(sun["dec"]!!))
            // The moon distance stays between 364,096 and 405,906 while the other term is
            // 149,598,000, so the second argument is negative when alpha is 0. That gives np = π;
            // alpha = π gives np = 0, so np lies in [0, π].
            val np = Math.atan2(
                        Math.sin(alpha) * 1.49598E08,
                        moonData["dist"]!! - Math.cos(alpha) * 1.49598E08)
            val y2 = Math.sin(sun["ra"]!! - moonData["ra"]!!) * Math.cos(sun["dec"]!!)
            val x2 = Math.cos(moonData["dec"]!!) * Math.sin(sun["dec"]!!) - Math.cos(sun["ra"]!! - moonData["ra"]!!) * (Math.sin(moonData["dec"]!!
                    ) * Math.cos(sun["dec"]!!))

            val pa = Math.atan2(y2, x2)
            val data = HashMap<String, Double>()
            // np = 0 gives a fraction of 1 and np = π gives 0.
            val illumfrac = (Math.cos(np) + 1.0) / 2.0
            data["fraction"] = illumfrac

            // pa's sign picks which half of [0, 1] the phase falls in. np = π gives 0 or 1, and np
            // = 0 gives 0.5 either way.
            val rp = if (pa < 0.0) -1.0 else 1.0
            data["phase"] = np * 0.5 * rp / 3.141592653589793 + 0.5

            data["angle"] = pa

            return data
        }

        @JvmStatic
        fun computeSunAltAz(date: Date, lat: Double, lng: Double): HashMap<String, Double> {
            val rad = 0.017453292519943295
            val phi = lat * rad
            val d = toJulianDay(date)
            val moonData = computeMoonPosition(d)
            // h starts at 280.16 degrees, grows by 360.9856235 degrees per day, adds lng (the
            // double minus adds it), and subtracts the right ascension from computeMoonPosition.
            // Everything is in radians.
            val h = (d * 360.9856235 + 280.16) * rad - -lng * rad - moonData["ra"]!!
            val dec = moonData["dec"]!!
            val alt = Math.asin(Math.cos(h) * (Math.cos(dec) * Math.cos(phi)) + Math.sin(dec) * Math.sin(phi))
            val azi = Math.atan2(Math.sin(h), Math.cos(moonData["dec"]!!) * Math.tan(phi) - Math.cos(h) * Math.sin(moonData["dec"]!!))
            // Refraction term uses the altitude clamped at zero
            val clampedAlt = if (alt < 0.0) 0.0 else alt
            // For example, alt = -0.1 is clamped to 0 for the term, which adds about 0.00845 and
            // gives about -0.0916. A positive alt is used unchanged in both places.
            val refracted = 0.0002967 / Math.tan(0.00312536 / (0.08901179 + clampedAlt) + clampedAlt) + alt

            val sunData = HashMap<String, Double>()
            val dec2 = moonData["dec"]!!
            sunData["azimuth"] = Math.atan2(Math.sin(h),
                        Math.sin(phi) * Math.cos(h) - Math.cos(phi) * Math.tan(dec2))
            sunData["altitude"] = refracted
            sunData["distance"] = moonData["dist"]!!
            sunData["parallacticAngle"] = azi
            return sunData
        }

        @JvmStatic
        fun computeSunLongitude(g: Double): Double {
            // The sine series is in degrees, so it is converted before adding g, 1.796593062783907
            // and π. The sum is not reduced to [0, 2π), and callers only pass it to sin and cos.
            val lambda = (Math.sin(3.0 * g) * 0.0003 + (Math.sin(2.0 * g) * 0.02 + Math.sin(g) * 1.9148)) * 0.017453292519943295 + g + 1.796593062783907 + 3.141592653589793
            return lambda
        }

        @JvmStatic
        fun computeDeclination(lambda: Double, beta: Double): Double =
                Math.asin(Math.sin(lambda) * (Math.sin(0.40909994067971484) * Math.cos(beta)) + Math.cos(0.40909994067971484) * Math.sin(beta))

        @JvmStatic
        fun computeMoonPosition(d: Double): HashMap<String, Double> {
            val rad = 0.017453292519943295
            // The three angles grow linearly with d from their degree offsets and are converted to
            // radians. l adds a sine correction in m to lp, and b depends only on f.
            val lp = (13.176396 * d + 218.316) * rad
            val m = (13.064993 * d + 134.963) * rad
            val f = (13.22935 * d + 93.272) * rad
            val l = Math.sin(m) * 0.10976375665792339 + lp
            val b = Math.sin(f) * 0.08950048404226922
            // For example, with d = 0, m is 134.963 degrees, cos m is about -0.7066, and dt is
            // about 399,772.
            val dt = 385001.0 - Math.cos(m) * 20905.0
            val moon = HashMap<String, Double>()
            val sinL = Math.sin(l)
            val cosL = Math.cos(0.40909994067971484) * sinL

            val sinB = Math.tan(b) * Math.sin(0.40909994067971484)
            val x = cosL - sinB
            val y = Math.cos(l)
            // Despite their names, x is sin(l) × cos(0.40909994067971484) - tan(b) ×
            // sin(0.40909994067971484) and y is cos(l). atan2 then keeps the right ascension in
            // (-π, π].
            moon["ra"] = Math.atan2(x, y)
            moon["dec"] = computeDeclination(l, b)
            moon["dist"] = dt
            return moon
        }

        @JvmStatic
        fun formatDate(timeMillis: Long): String {
            // A new formatter is built on every call, and it formats in the JVM's default time
            // zone. The English locale fixes the digits, and millisecond 0 gives "1970-01-01" when
            // the zone is UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            return sdf.format(Date(timeMillis))
        }

        @JvmStatic
        fun addDays(date: Date, days: Double): Date {
            val MS_PER_DAY = 86400000
            val t = date.time + (days * MS_PER_DAY / 24.0).toLong()
            return Date(t)
        }
    }
}
