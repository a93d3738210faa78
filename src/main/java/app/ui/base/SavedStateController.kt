/*
 * Wraps a SavedStateRegistry for one SavedStateOwner. attachToLifecycle connects the registry and
 * a Recreator to the owner's lifecycle. performRestore attaches first when needed and then
 * restores, and saveState writes the registry into an outgoing Bundle.
 */
package app.ui.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(
    private val owner: SavedStateOwner,
) {
    private var attached = false

    val savedStateRegistry = SavedStateRegistry()

    fun attachToLifecycle() {
        val lifecycle = owner.lifecycle
        // Attaching is allowed only while the lifecycle is still INITIALIZED; any later state
        // throws.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage",
            )
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        attached = true
    }

    fun performRestore(bundle: Bundle?) {
        // The flag is set only after a successful attach, so a restore without a prior attach
        // attaches first.
        if (!attached) {
            attachToLifecycle()
        }
        val lifecycle = owner.lifecycle
        // A restore must come before STARTED: INITIALIZED or CREATED pass, while STARTED or
        // RESUMED throw.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            savedStateRegistry.performRestore(bundle)
        } else {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}",
            )
        }
    }

    fun saveState(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    companion object Factory {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
