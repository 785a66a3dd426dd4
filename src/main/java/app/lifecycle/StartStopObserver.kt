/*
 * Forwards ON_RESUME to onStart and ON_PAUSE to onStop, so both callbacks follow the resumed
 * state.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class StartStopObserver(
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = onStart.invoke()

    override fun onPause(owner: LifecycleOwner) = onStop.invoke()
}
