/*
 * Lazily supplies one of two Firebase values as a Provider. The constructor used fixes the kind: a
 * FirebaseApp with a Context gives kind 0, and a Context with a String gives kind 1. The get
 * method then passes both stored values to the matching static method.
 */
package app.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Context context;
    /**
     * Holds either the FirebaseApp or the String, depending on which constructor ran.
     */
    public final Object value;

    public ProviderFactory(FirebaseApp firebaseApp, Context context) {
        this.kind = 0;
        this.value = firebaseApp;
        this.context = context;
    }

    public ProviderFactory(Context context, String str) {
        this.kind = 1;
        this.context = context;
        this.value = str;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Each get calls the static method again; nothing here caches the result.
        switch (this.kind) {
            case 0:
                return FirebaseApp.OooO0O0((FirebaseApp) this.value, this.context);
            default:
                return DefaultHeartBeatController.OooO00o(this.context, (String) this.value);
        }
    }
}
