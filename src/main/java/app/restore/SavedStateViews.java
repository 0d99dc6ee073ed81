/*
 * Attaches a SavedStateRegistryOwner to a view as a tag under ViewTagIds.viewTagKey; passing null
 * stores null under that key.
 */
package app.restore;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class SavedStateViews {
    public static final void setSavedStateOwner(View $this$setSavedStateOwner, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter($this$setSavedStateOwner, "<this>");
        $this$setSavedStateOwner.setTag(ViewTagIds.viewTagKey, owner);
    }
}
