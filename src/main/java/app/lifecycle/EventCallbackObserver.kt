/*
 * Runs the callback on each resume the lifecycle dispatches, including the catch-up resume when
 * the observer is added to an already-resumed lifecycle.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class EventCallbackObserver(
    private val callback: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = callback.invoke()
}
