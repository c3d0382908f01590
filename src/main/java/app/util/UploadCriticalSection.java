/*
 * Work run inside a SynchronizationGuard critical section: the Uploader and TransportContext are
 * captured at construction and, when the guard executes the section, are passed together to one of
 * two static Uploader helpers, whose result is returned through the guard.
 */
package app.util;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * {@link SynchronizationGuard.CriticalSection} that captures an
 * {@link Uploader} and a {@link TransportContext}; {@code kind} selects which
 * of two Uploader methods runs.
 */
public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {

    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        // Only kind 0 selects OooO0O0; every other value, such as 1 or -1, runs OooO0Oo.
        switch (kind) {
            case 0:
                return Uploader.OooO0O0(this.uploader, this.transportContext);
            default:
                return Uploader.OooO0Oo(this.uploader, this.transportContext);
        }
    }
}
