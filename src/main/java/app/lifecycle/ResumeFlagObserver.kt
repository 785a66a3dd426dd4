/*
 * Forwards pause and resume to callbacks, using a mutable flag object passed in by the creator to
 * gate resume.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class ResumeFlagObserver(
    private val resumeFlag: Ref.BooleanRef,
    private val onResume: () -> Unit,
    private val onPause: () -> Unit,
) : DefaultLifecycleObserver {

    // Only reports a resume that follows a pause.
    override fun onResume(owner: LifecycleOwner) {
        if (resumeFlag.element) {
            onResume()
            resumeFlag.element = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
        // Setting this arms the next onResume. A flag still false at creation makes the initial
        // resume a no-op.
        resumeFlag.element = true
    }
}
