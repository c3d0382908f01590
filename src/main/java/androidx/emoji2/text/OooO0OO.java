/*
 * Runnable that starts work on a FontRequestMetadataLoader: selector 0 calls createMetadata, and
 * any other value calls loadInternal. Both are instance calls on the stored loader, so a single
 * loader can back both variants.
 */
package androidx.emoji2.text;

public final class OooO0OO implements Runnable {
    public final int OooO00o;
    public final FontRequestEmojiCompatConfig.FontRequestMetadataLoader OooO0O0;

    public OooO0OO(FontRequestEmojiCompatConfig.FontRequestMetadataLoader fontRequestMetadataLoader, int i) {
        this.OooO00o = i;
        this.OooO0O0 = fontRequestMetadataLoader;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                this.OooO0O0.createMetadata();
                return;
            default:
                this.OooO0O0.loadInternal();
                return;
        }
    }
}
