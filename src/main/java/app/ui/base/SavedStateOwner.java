/*
 * A LifecycleOwner that also exposes its AndroidX SavedStateRegistry.
 */
package app.ui.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
