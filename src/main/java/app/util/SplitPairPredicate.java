/*
 * Tests a Pair against a captured EmbeddingAdapter and rule Set by delegating to one of two static
 * EmbeddingAdapter methods, picked by kind. This lets the pair check be passed wherever a
 * java.util.function.Predicate is expected.
 */
package app.util;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class SplitPairPredicate implements Predicate {
    public final int kind;
    public final EmbeddingAdapter adapter;
    public final Set rules;

    public SplitPairPredicate(EmbeddingAdapter embeddingAdapter, Set set, int i) {
        this.kind = i;
        this.adapter = embeddingAdapter;
        this.rules = set;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Kind 0 uses OooO0OO and all other values use OooO0Oo. An argument that is not a Pair
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.OooO0OO(this.adapter, this.rules, (Pair) obj);
            default:
                return EmbeddingAdapter.OooO0Oo(this.adapter, this.rules, (Pair) obj);
        }
    }
}
