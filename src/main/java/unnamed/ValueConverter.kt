/*
 * Maps one value to another, with the branch fixed by the kind given at construction. The
 * companion holds one instance for each kind from 0 to 29. Kinds 0 to 13 act on the passed object
 * and return Unit, except kind 6, which returns a Boolean. Kinds 14 and 15 only cast, and kind 16
 * returns its input. Kinds 17 and above rebuild objects from saved forms, mostly lists. In those
 * lists, nested entries are decoded through functions held by fields of mk2, and a false or null
 * entry stands for no value.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Lambda
import java.util.ArrayList
import java.util.Locale

class ValueConverter(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val target = value as r5
                val state = target.j()
                target.j()
                state.c = false
                return Unit
            }
            1 -> {
                (value as r5).j()
                return Unit
            }
            2 -> {
                // Kinds 2 and 5 act only when h() returns true. Kind 3 calls invalidate() only
                // when E is non-null.
                val target = value as a72
                if (target.h()) {
                    target.b.K(target)
                }
                return Unit
            }
            3 -> {
                val layer = (value as tp1).E
                layer?.invalidate()
                return Unit
            }
            4 -> {
                val target = value as tp1
                // Nothing runs unless h() is true. With no A, D0(true) runs without any change
                // check.
                if (target.h()) {
                    val current = target.A
                    if (current == null) {
                        target.D0(true)
                    } else {
                        // Snapshot the values so a change can be detected after the update
                        val snapshot = tp1.I
                        // The snapshot object is the shared tp1.I, so each call overwrites it. It
                        // keeps A's four values from before D0(true) runs.
                        snapshot.a = current.a
                        snapshot.b = current.b
                        snapshot.c = current.c
                        snapshot.d = current.d
                        target.D0(true)
                        // Only when D0(true) changed at least one of the four values is the node
                        // processed and, if it has an owner, the owner notified.
                        if (snapshot.a != current.a || snapshot.b != current.b || snapshot.c != current.c || snapshot.d != current.d) {
                            val node = target.m
                            val delegate = node.v
                            if (delegate.m > 0) {
                                if (delegate.l || delegate.k) {
                                    node.D(false)
                                }
                                delegate.q.M()
                            }
                            val owner = node.i
                            if (owner != null) {
                                val view = owner as q6
                                (view.G.e.b as xn1).b(node)
                                node.A = true
                                view.E(null)
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val target = value as v02
                if (target.h()) {
                    target.a.F()
                }
                return Unit
            }
            6 -> {
                // Unlike the surrounding branches, this one returns a Boolean, the negation of
                // h().
                return !(value as u32).h()
            }
            7 -> {
                // Kinds 7 to 13 share one guard: their call runs only when v() returns true.
                val target = value as e41
                if (target.v()) {
                    target.D(false)
                }
                return Unit
            }
            8 -> {
                val target = value as e41
                if (target.v()) {
                    target.D(false)
                }
                return Unit
            }
            9 -> {
                val target = value as e41
                if (target.v()) {
                    target.B(false)
                }
                return Unit
            }
            10 -> {
                val target = value as e41
                if (target.v()) {
                    target.B(false)
                }
                return Unit
            }
            11 -> {
                val target = value as e41
                if (target.v()) {
                    e41.C(target, false, 7)
                }
                return Unit
            }
            12 -> {
                val target = value as e41
                if (target.v()) {
                    e41.E(target, false, 7)
                }
                return Unit
            }
            13 -> {
                val target = value as e41
                if (target.v()) {
                    target.t()
                }
                return Unit
            }
            14 -> {
                // Kinds 14 and 15 only check the type. A matching value gives Unit, and any other
                // throws ClassCastException.
                value as xh2
                return Unit
            }
            15 -> {
                value as x62
                return Unit
            }
            16 -> {
                // Identity: the input comes back unchanged.
                return value
            }
            17 -> {
                // Expects [text, first, second, third]. The three saved entries are each decoded
                // to a list by mk2.a's c function, and a false or null entry becomes null.
                val list = value as List<*>
                val firstEntry = list[1]
                val saver = mk2.a
                val firstList: List<*>? = if (firstEntry == false || firstEntry == null) null else (saver.c as (Any?) -> Any?)(firstEntry) as List<*>?
                val secondEntry = list[2]
                val secondList: List<*>? = if (secondEntry == false || secondEntry == null) null else (saver.c as (Any?) -> Any?)(secondEntry) as List<*>?
                val text = list[0] as String
                // An empty first or second list becomes null. For example, an empty list saved at
                // index 1 passes null to ga. An empty third list is passed on as it is.
                val nonEmptyFirst = firstList?.takeIf { it.isNotEmpty() }
                val nonEmptySecond = secondList?.takeIf { it.isNotEmpty() }
                val thirdEntry = list[3]
                val thirdList = if (thirdEntry == false || thirdEntry == null) null else (saver.c as (Any?) -> Any?)(thirdEntry) as List<*>?
                return ga(text, nonEmptyFirst as List<Nothing>?, nonEmptySecond as List<Nothing>?, thirdList as List<Nothing>?)
            }
            18 -> {
                // Each element is decoded by mk2.b's c function. A false or null element decodes
                // to null, and entry!! then throws NullPointerException, so every element must be
                // a saved non-null value.
                val list = value as List<*>
                val result = ArrayList<Any?>(list.size)
                val count = list.size
                for (index in 0 until count) {
                    val element = list[index]
                    val saver = mk2.b
                    val entry = if (element == false || element == null) null else (saver.c as (Any?) -> Any?)(element) as fa?
                    result.add(entry!!)
                }
                return result
            }
            19 -> {
                val list = value as List<*>
                // The layout is [type, payload, start, end, label]. The type's ordinal picks the
                // payload decoder, and fa receives label, start, end and payload in that order.
                val type = list[0] as ia
                val startIndex = list[2] as Int
                val endIndex = list[3] as Int
                val label = list[4] as String
                // Ordinals 0 to 5 decode the payload through mk2.g, h, c, d, e and f in that
                // order. Ordinal 6 takes the payload as a String. Any other ordinal calls u50.e()
                // and yields null. In every listed ordinal, a missing payload throws
                // NullPointerException.
                return when (type.ordinal) {
                    0 -> {
                        val entry = list[1]
                        val saver = mk2.g
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as v42?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    1 -> {
                        val entry = list[1]
                        val saver = mk2.h
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as rs2?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    2 -> {
                        val entry = list[1]
                        val saver = mk2.c
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as qb3?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    3 -> {
                        val entry = list[1]
                        val saver = mk2.d
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as aa3?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    4 -> {
                        val entry = list[1]
                        val saver = mk2.e
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as i81?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    5 -> {
                        val entry = list[1]
                        val saver = mk2.f
                        val payload = if (entry == false || entry == null) null else (saver.c as (Any?) -> Any?)(entry) as h81?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    6 -> {
                        val payload = list[1] as String?
                        fa(label, startIndex, endIndex, payload!!)
                    }
                    else -> {
                        u50.e()
                        null
                    }
                }
            }
            20 -> {
                val floatValue = value as Float
                return dg(floatValue)
            }
            21 -> {
                val list = value as List<*>
                // The layout is [text, style]. The style is decoded by mk2.i's c function and may
                // stay null. Kind 24 reads the same layout into i81 instead of h81.
                val text = list[0] as String
                val styleEntry = list[1]
                val saver = mk2.i
                val style = if (styleEntry == false || styleEntry == null) null else (saver.c as (Any?) -> Any?)(styleEntry) as s03?
                return h81(text, style)
            }
            22 -> {
                // false selects yo.g. Otherwise the Int's bits move into the upper 32 bits of a
                // Long with the lower 32 bits zero: for example, 3 becomes 3 shl 32 = 12884901888.
                return if (value == false) {
                    val fallback = yo.g
                    yo(fallback)
                } else {
                    yo(((value as Int).toULong() shl 32).toLong())
                }
            }
            23 -> {
                xi0.b
                val intValue = value as Int
                return xi0(intValue)
            }
            24 -> {
                val list = value as List<*>
                val text = list[0] as String
                val styleEntry = list[1]
                val saver = mk2.i
                val style = if (styleEntry == false || styleEntry == null) null else (saver.c as (Any?) -> Any?)(styleEntry) as s03?
                return i81(text, style)
            }
            25 -> {
                val list = value as List<*>
                // Every element must decode through mk2.t's c function to a non-null v91, or
                // entry!! throws NullPointerException. The results are wrapped in y91 in input
                // order.
                val result = ArrayList<Any?>(list.size)
                val count = list.size
                for (index in 0 until count) {
                    val element = list[index]
                    val saver = mk2.t
                    val entry = if (element == false || element == null) null else (saver.c as (Any?) -> Any?)(element) as v91?
                    result.add(entry!!)
                }
                return y91(result)
            }
            26 -> {
                val tag = value as String
                // forLanguageTag does not throw on a malformed tag. When the parsed locale's tag
                // is und, an error is logged, and the undetermined locale is still returned in
                // v91. A literal und tag logs the same message.
                val locale = Locale.forLanguageTag(tag)
                if (locale.toLanguageTag() == "und") {
                    Log.e("Locale", "The language tag " + tag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
                }
                return v91(locale)
            }
            27 -> {
                // false selects a fixed constant. Otherwise [0] and [1] are Floats, the second
                // required to be non-null, and ao3.c combines them.
                if (value == false) {
                    return y02(9205357640488583168L)
                }
                val list = value as List<*>
                val first = list[0] as Float
                val second = list[1] as Float?
                return y02(ao3.c(first, second!!))
            }
            28 -> {
                val list = value as List<*>
                // The layout is [lz2, uz2, saved a13, saved c03]. The first two values are read
                // straight from their a fields.
                val firstHolder = list[0] as lz2
                val firstValue = firstHolder.a
                val secondHolder = list[1] as uz2
                val secondValue = secondHolder.a
                val thirdEntry = list[2]
                a13.b
                val thirdSaver = mk2.q
                // Unlike the c-based decoders, this test hands a false entry to mk2.q's b function
                // whenever that saver is non-null. Only null, or false with a null saver, gives
                // null, and a null holder then throws NullPointerException at thirdHolder!!.
                val thirdHolder = if ((thirdEntry == false && thirdSaver == null) || thirdEntry == null) null else thirdSaver.b.invoke(thirdEntry) as a13?
                val thirdValue = thirdHolder!!.a
                val fourthEntry = list[3]
                c03.c
                val fourthSaver = mk2.l
                // The fourth value may stay null. v42 receives it together with fixed values for
                // its remaining arguments.
                val fourthValue = if (fourthEntry == false || fourthEntry == null) null else (fourthSaver.c as (Any?) -> Any?)(fourthEntry) as c03?
                return v42(firstValue, secondValue, thirdValue, fourthValue, null, null, 0, Int.MIN_VALUE, null)
            }
            else -> {
                // Reached by kind 29 and by any kind not listed above. The layout is [saved yo,
                // saved y02, Float]. The first two entries are decoded by the b functions of mk2.p
                // and mk2.r under the same false-and-null test as kind 28, and all three values
                // must be non-null.
                val list = value as List<*>
                po2.d
                val firstEntry = list[0]
                yo.h
                val firstSaver = mk2.p
                val firstHolder = if ((firstEntry == false && firstSaver == null) || firstEntry == null) null else firstSaver.b.invoke(firstEntry) as yo?
                val firstValue = firstHolder!!.a
                val secondEntry = list[1]
                val secondSaver = mk2.r
                val secondHolder = if ((secondEntry == false && secondSaver == null) || secondEntry == null) null else secondSaver.b.invoke(secondEntry) as y02?
                val secondValue = secondHolder!!.a
                val thirdValue = list[2] as Float?
                return po2(firstValue, secondValue, thirdValue!!)
            }
        }
    }

    /**
     * One shared instance per kind from 0 to 29, each with arity 1.
     */
    companion object {
        @JvmField val CONVERTER_0 = ValueConverter(1, 0)
        @JvmField val CONVERTER_1 = ValueConverter(1, 1)
        @JvmField val CONVERTER_2 = ValueConverter(1, 2)
        @JvmField val CONVERTER_3 = ValueConverter(1, 3)
        @JvmField val CONVERTER_4 = ValueConverter(1, 4)
        @JvmField val CONVERTER_5 = ValueConverter(1, 5)
        @JvmField val CONVERTER_6 = ValueConverter(1, 6)
        @JvmField val CONVERTER_7 = ValueConverter(1, 7)
        @JvmField val CONVERTER_8 = ValueConverter(1, 8)
        @JvmField val CONVERTER_9 = ValueConverter(1, 9)
        @JvmField val CONVERTER_10 = ValueConverter(1, 10)
        @JvmField val CONVERTER_11 = ValueConverter(1, 11)
        @JvmField val CONVERTER_12 = ValueConverter(1, 12)
        @JvmField val CONVERTER_13 = ValueConverter(1, 13)
        @JvmField val CONVERTER_14 = ValueConverter(1, 14)
        @JvmField val CONVERTER_15 = ValueConverter(1, 15)
        @JvmField val CONVERTER_16 = ValueConverter(1, 16)
        @JvmField val CONVERTER_17 = ValueConverter(1, 17)
        @JvmField val CONVERTER_18 = ValueConverter(1, 18)
        @JvmField val CONVERTER_19 = ValueConverter(1, 19)
        @JvmField val CONVERTER_20 = ValueConverter(1, 20)
        @JvmField val CONVERTER_21 = ValueConverter(1, 21)
        @JvmField val CONVERTER_22 = ValueConverter(1, 22)
        @JvmField val CONVERTER_23 = ValueConverter(1, 23)
        @JvmField val CONVERTER_24 = ValueConverter(1, 24)
        @JvmField val CONVERTER_25 = ValueConverter(1, 25)
        @JvmField val CONVERTER_26 = ValueConverter(1, 26)
        @JvmField val CONVERTER_27 = ValueConverter(1, 27)
        @JvmField val CONVERTER_28 = ValueConverter(1, 28)
        @JvmField val CONVERTER_29 = ValueConverter(1, 29)
    }
}
