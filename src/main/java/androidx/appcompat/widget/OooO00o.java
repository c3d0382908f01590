/*
 * Runnable that runs one of three deferred actions on a stored target, chosen by an integer
 * selector. Selector 0 passes a TooltipCompatHandler to its static OooO00o, selector 1 hides that
 * handler, and any other value invalidates a Toolbar's menu.
 */
package androidx.appcompat.widget;

public final class OooO00o implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO00o(Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override
    public final void run() {
        // The cast in each branch must match the selector: a Toolbar stored with selector 0 or 1
        // throws ClassCastException when run.
        switch (this.OooO00o) {
            case 0:
                TooltipCompatHandler.OooO00o((TooltipCompatHandler) this.OooO0O0);
                return;
            case 1:
                ((TooltipCompatHandler) this.OooO0O0).hide();
                return;
            default:
                ((Toolbar) this.OooO0O0).invalidateMenu();
                return;
        }
    }
}
