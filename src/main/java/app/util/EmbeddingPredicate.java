/*
 * Turns one of three EmbeddingAdapter checks into a java.util.function.Predicate. For kinds 0 and
 * 1 the captured target is a Set, and for other kinds it is a SplitRule. The tested object is an
 * Activity, an Intent or a WindowMetrics respectively.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitRule;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public EmbeddingPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Both the target and the argument must match the kind, or test throws ClassCastException.
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.OooO00o((Set) this.target, (Activity) obj);
            case 1:
                return EmbeddingAdapter.OooO0o0((Set) this.target, (Intent) obj);
            default:
                return EmbeddingAdapter.OooO0O0((SplitRule) this.target, (WindowMetrics) obj);
        }
    }
}
