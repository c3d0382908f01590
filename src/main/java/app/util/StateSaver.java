/*
 * Supplies a saved-state Bundle for a SavedStateHandle through the SavedStateRegistry provider
 * interface.
 */
package app.util;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int id;
    public final SavedStateHandle obj;

    public StateSaver(SavedStateHandle savedStateHandle, int i) {
        this.id = i;
        this.obj = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        // Only the default branch exists, so every id returns SavedStateHandle.OooO00o on the held
        // handle.
        switch (this.id) {
            default:
                return SavedStateHandle.OooO00o(this.obj);
        }
    }
}
