/*
 * Inline helpers that build text by concatenation or StringBuilder, do small integer, unsigned and
 * float arithmetic, null-check an iterable before iterating, tag a field descriptor for protobuf,
 * restore a Canvas and put new lists into maps. They share no state, and results come from the
 * arguments alone, except for the map helpers, which change the receiver map.
 */
package app.util

import android.graphics.Canvas

import androidx.fragment.app.Fragment

import com.google.android.gms.measurement.internal.zzfr
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

inline fun concatWithFragment(s: String, f: Fragment, s2: String) = s + f + s2

/**
 * toUInt keeps the bit pattern, so a negative int acts as a large unsigned value and the sum
 * wraps: 5u plus -1 gives 4u.
 */
inline fun addUInt(ui: UInt, int: Int) = ui + int.toUInt()

/**
 * last is the inclusive upper bound: 1..5 with 2 gives 7, and an empty range still yields its last
 * value.
 */
inline fun rangeEndPlus(r: IntRange, int: Int) = r.last + int

/**
 * The tag is attached as an AtProtobuf property before the descriptor itself is built.
 */
inline fun buildTaggedField(tag: Int, b: FieldDescriptor.Builder) = b.withProperty(AtProtobuf.builder().tag(tag).build()).build()

inline fun appendInt(s: String, int: Int) = s + int

/**
 * size only presizes the builder's capacity, so it does not limit the length of the result.
 */
inline fun buildSizedString(size: Int, s: String, int: Int) = StringBuilder(size).append(s).append(int).toString()

inline fun concatSurround(s: String, int: Int, s2: String) = s + int + s2

inline fun appendLong(s: String, long: Long) = s + long

/**
 * A null o is written as the text null.
 */
inline fun concatObject(s: String, o: Any?) = (s + o).toString()

inline fun concatFour(s: String, s2: String, s3: String, s4: String) = s + s2 + s3 + s4

inline fun appendIntChar(b: StringBuilder, int: Int, c: Char) = b.append(int).append(c).toString()

inline fun appendStringChar(b: StringBuilder, s: String, c: Char) = b.append(s).append(c).toString()

inline fun appendIntString(b: StringBuilder, int: Int, s: String) = b.append(int).append(s).toString()

inline fun appendTwoStrings(b: StringBuilder, s1: String, s2: String) = b.append(s1).append(s2).toString()

inline fun appendThreeStrings(b: StringBuilder, s1: String, s2: String, s3: String) = b.append(s1).append(s2).append(s3).toString()

inline fun newBuilderIntMiddle(s1: String, int: Int, s2: String) = StringBuilder().append(s1).append(int).append(s2)

inline fun newBuilderChar(c: Char) = StringBuilder().append(c)

inline fun newBuilderMixed(s1: String, i1: Int, s2: String, i2: Int, s3: String) = StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3)

inline fun newBuilderLong(s1: String, long: Long, s2: String) = StringBuilder().append(s1).append(long).append(s2)

inline fun newBuilderFour(s1: String, s2: String, s3: String, s4: String, s5: String) = StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5)

inline fun newBuilderThree(s1: String, s2: String, s3: String) = StringBuilder().append(s1).append(s2).append(s3)

inline fun newBuilderMarker(s1: String, tm: SimpleTypeMarker, s2: String) = StringBuilder().append(s1).append(tm).append(s2)

// The null checks report the given parameter names in their messages.
inline fun checkedIterator(iterable: Iterable<*>?, name: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
    // iterable is checked before function, so its name appears when both are null; function is
    // only checked, never called.
    Intrinsics.checkNotNullParameter(iterable, name)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

/**
 * value is shifted so fromMin maps to 0, then scaled and offset: value 5, fromMin 2, scale 10 and
 * offset 1 give 31.
 */
inline fun interpolate(value: Float, fromMin: Float, scale: Float, offset: Float) = (value - fromMin) * scale + offset

// The InlineMarker calls are no-op markers around the restore.
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // restoreToCount pops every save above saveCount, so saveCount must come from an earlier save
    // on this same canvas.
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

/**
 * Both ends are included, so 1 and 3 yield 1, 2, 3, and a start greater than end yields nothing.
 */
inline fun intRangeIterator(start: Int, end: Int) = IntRange(start, end).iterator()

inline fun logDebug(c: zzfr, s: String) = c.zzay().zzd().zza(s)

/**
 * put replaces any list already stored under key, so the earlier list leaves the map and the new
 * empty list is returned.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun LinkedHashMap<Any?, ArrayList<Any?>>.putNewListInLinkedMap(key: Any?) = ArrayList<Any?>().also { put(key, it) }

@Suppress("NOTHING_TO_INLINE")
inline fun MutableMap<Any?, ArrayList<Any?>>.putNewList(key: Any?) = ArrayList<Any?>().also { put(key, it) }

// Calls the coroutines library's internal noImpl stub.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
fun noImpl(): KotlinNothingValueException {
    // noImpl returns Nothing, so it never returns normally and the return below is never reached.
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}
