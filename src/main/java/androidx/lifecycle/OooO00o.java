/*
 * Observer that forwards each value it receives to a stored target through a static helper.
 * Selector 0 treats the target as a MediatorLiveData, and any other value treats it as a coroutine
 * Channel.
 */
package androidx.lifecycle;

import kotlinx.coroutines.channels.Channel;

public final class OooO00o implements Observer {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO00o(Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.OooO00o) {
            case 0:
                CoroutineLiveDataKt$addDisposableSource$2.OooO00o((MediatorLiveData) this.OooO0O0, obj);
                return;
            default:
                FlowLiveDataConversions$asFlow$1.OooO00o((Channel) this.OooO0O0, obj);
                return;
        }
    }
}
