/*
 * Stateless adapter that serves as seven callback types, forwarding each call and its argument to
 * a static helper. The kind field picks the helper in the version extractor, interpolator, Volley
 * error and Volley response callbacks; the transformer, length counter and task continuation
 * ignore it. All four switches share one numbering, so an instance answers every callback with
 * whatever branch its number lands on there.
 */
package app.util;

import android.content.Context;
import android.text.Editable;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.VpnMainActivity;

/**
 * Stateless multi-purpose callback; {@code kind} selects the behaviour where
 * a callback has several variants.
 */
public final class FlexibleResultAdapter implements Interpolator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Continuation, Transformer, Response.ErrorListener, Response.Listener {

    /**
     * Numbers named in the switches are 0 to 5 for interpolation, 8 to 10 for extraction and 14 to
     * 18 for Volley callbacks; any other value reaches each switch's default.
     */
    public final int kind;

    public FlexibleResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        return ((MessagingClientEventExtension) object).toByteArray();
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.OooO00o(editable);
    }

    @Override
    public final String extract(Object object) {
        // For example, kind 9 reads the value through FirebaseCommonRegistrar.OooO0OO, while kind
        // 0 or 11 falls to OooO00o.
        switch (kind) {
            case 8:
                return FirebaseCommonRegistrar.OooO0O0((Context) object);
            case 9:
                return FirebaseCommonRegistrar.OooO0OO((Context) object);
            case 10:
                return FirebaseCommonRegistrar.OooO0Oo((Context) object);
            default:
                return FirebaseCommonRegistrar.OooO00o((Context) object);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        // Kinds 0 to 5 select a specific helper; kind 6 or any other value uses OooO0o0.
        switch (kind) {
            case 0:
                return Transition.OooO0OO(input);
            case 1:
                return Transition.OooO0Oo(input);
            case 2:
                return Transition.OooO00o(input);
            case 3:
                return Transition.OooO0O0(input);
            case 4:
                return Transition.OooO0oO(input);
            case 5:
                return Transition.OooO0oo(input);
            default:
                return Transition.OooO0o0(input);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kind 18 reports a feedback error and 14, 15 and 16 go to the three ServerListService log
        // methods; every other kind, including 17, goes to onFeedbackErrorFromRating.
        switch (kind) {
            case 14:
                ServerListService.logErrorBodyC(error);
                return;
            case 15:
                ServerListService.logErrorBodyB(error);
                return;
            case 16:
                ServerListService.logErrorBodyA(error);
                return;
            case 18:
                VpnMainActivity.onFeedbackError(error);
                return;
            default:
                VpnMainActivity.onFeedbackErrorFromRating(error);
                return;
        }
    }

    @Override
    public final void onResponse(Object object) {
        // Only kind 17 maps to onFeedbackResponse; every other kind treats the body as a feedback
        // success, and both casts assume a String response.
        switch (kind) {
            case 17:
                VpnMainActivity.onFeedbackResponse((String) object);
                return;
            default:
                VpnMainActivity.onFeedbackSuccess((String) object);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.OooO0O0(task);
    }
}
