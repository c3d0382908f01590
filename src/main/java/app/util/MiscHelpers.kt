/*
 * Inline helpers that each wrap one short expression: applying a function to one element of an
 * unsigned array or character sequence, joining text and numbers, null-checking arguments before
 * taking a length or iterator, and writing string pairs into an OpenSSLProvider. They share no
 * state and need no call order, and each result comes from its arguments alone.
 */
package app.util

import android.os.Parcel

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.sequences.Sequence

import org.conscrypt.OpenSSLProvider

/**
 * Indexing happens before f is called, so an index outside 0 until array.size throws and f never
 * runs.
 */
inline fun invokeULongAt(array: ULongArray, index: Int, f: (ULong) -> Any?) = f(array[index])

// The null checks report the given parameter names in their messages.
inline fun checkedLength(cs: CharSequence?, name: String, function: Function1<*, *>?, functionName: String): Int {
    // cs is checked before function, so when both are null the message names cs; after this check
    // the !! below cannot fail, and function is checked but never called.
    Intrinsics.checkNotNullParameter(cs, name)
    Intrinsics.checkNotNullParameter(function, functionName)
    return cs!!.length
}

/**
 * The binder is read and wrapped before the parcel is recycled, so the caller must not use the
 * parcel after this returns.
 */
inline fun readBinderWrapper(parcel: Parcel) = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also {
    parcel.recycle()
}

inline fun invokeCharAt(cs: CharSequence, index: Int, f: (Char) -> Any?) = f(cs[index])

/**
 * z.name is read first and passed to zzh.zzh with keyIndex and resultList, and only after that
 * call returns is resultList[listIndex] read, so the element comes from the list as it stands
 * after the call.
 */
inline fun callAndGet(z: zzbl, keyIndex: Int, resultList: List<*>, listIndex: Int) = z.name.let { name ->
    zzh.zzh(name, keyIndex, resultList)
    resultList[listIndex]
}

inline fun invokeUByteAt(array: UByteArray, index: Int, f: (UByte) -> Any?) = f(array[index])

inline fun invokeUIntAt(array: UIntArray, index: Int, f: (UInt) -> Any?) = f(array[index])

inline fun invokeUShortAt(array: UShortArray, index: Int, f: (UShort) -> Any?) = f(array[index])

/**
 * The whole builder content is returned, including anything appended before the label.
 */
inline fun appendExceptionLabel(r: RecyclerView, builder: StringBuilder) = builder.append(r.exceptionLabel()).toString()

inline fun concatIntsAndStrings(s1: String, int1: Int, s2: String, int2: Int) = s1 + int1 + s2 + int2

inline fun concatThree(s: String, extra: String, s3: String) = s + extra + s3

inline fun concatTwo(s: String, s2: String) = s + s2

inline fun concatFive(s: String, s2: String, s3: String, s4: String, s5: String) = s + s2 + s3 + s4 + s5

inline fun appendLongString(b: StringBuilder, long: Long, s: String) = b.append(long).append(s).toString()

inline fun newBuilderOf(s: String) = StringBuilder().append(s)

inline fun appendFourStrings(b: StringBuilder, s1: String, s2: String, s3: String, s4: String) = b.append(s1).append(s2).append(s3).append(s4).toString()

inline fun newBuilderPair(s1: String, s2: String) = StringBuilder().append(s1).append(s2)

// The null checks report the given parameter names in their messages.
inline fun checkedSequenceIterator(sequence: Sequence<*>?, name: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, name)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

/**
 * Both pairs go into map, while the returned StringBuilder is a fresh empty one that holds none of
 * them.
 */
inline fun putTwoPairs(map: OpenSSLProvider, k1: String, v1: String, k2: String, v2: String) = StringBuilder().also {
    map.put(k1, v1)
    map.put(k2, v2)
}

inline fun childFqName(s: String, n: FqName, expression: String): FqName {
    val child = n.child(Name.identifier(s))
    Intrinsics.checkNotNullExpressionValue(child, expression)
    return child
}

/**
 * The value stored under key is the builder's whole content, not just part1 and part2.
 */
inline fun appendAndPut(b: StringBuilder, part1: String, part2: String, map: OpenSSLProvider, key: String) {
    b.append(part1).append(part2).toString().let { map.put(key, it) }
}

/**
 * Multiplying before dividing truncates only once: size 10, part 3, total 4 and base 1 give 30 / 4
 * = 7, plus 1, so 8. A total of 0 throws ArithmeticException.
 */
inline fun scaleRatio(size: Int, part: Int, total: Int, base: Int) = size * part / total + base

inline fun hashMix(s: String, base: Int, multiplier: Int) = (s.hashCode() + base) * multiplier

inline fun getBooleanFlag(flags: Flags.BooleanFlagField, field: Int, expression: String): Boolean {
    val value = flags.get(field)
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return value
}
