/*
 * One object acts both as a SynchronizationGuard critical section, where kind picks which Uploader
 * routine runs, and as an Action1. Fields are cast to whatever type each path needs, so a mismatch
 * throws ClassCastException at call time.
 */
package app.util

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import kotlin.jvm.internal.Ref

import pw.motori.moto.e.MotoLauncher

import rx.functions.Action1

class UploadAction(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : SynchronizationGuard.CriticalSection<Any?>,
    Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? = when (kind) {
        // Only kind 0 takes this path, and every other value, negative included, falls to the map
        // routine.
        0 -> Uploader.OooO0oO(first as Uploader, second as Iterable<PersistedEvent>)
        else -> Uploader.OooO0OO(first as Uploader, second as Map<String, Int>)
    }

    override fun call(t: Any?) {
        MotoLauncher.handleValue(first as List<*>, second as Ref.BooleanRef, t as Long)
    }
}
