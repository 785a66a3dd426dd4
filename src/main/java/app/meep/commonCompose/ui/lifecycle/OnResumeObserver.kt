package app.meep.commonCompose.ui.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the callback every time the owner resumes. The owner argument is ignored.
 */
class OnResumeObserver(val callback: () -> Unit) : DefaultLifecycleObserver {
    /**
     * Takes no action of its own beyond the callback, so the callback must tolerate repeated
     * calls.
     */
    override fun onResume(owner: LifecycleOwner) {
        callback()
    }
}
