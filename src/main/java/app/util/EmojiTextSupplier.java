package app.util;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

/**
 * Supplier that delegates to a static factory in {@link Utf8Old}.
 */
public final class EmojiTextSupplier implements Supplier {

    /**
     * Each get() delegates anew; this class caches nothing.
     */
    @Override
    public final Object get() {
        return Utf8Old.OooO00o();
    }
}
