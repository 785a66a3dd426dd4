/*
 * Ties a request's Job to a lifecycle. start registers the observer, detach unregisters it, and
 * destroy cancels the job.
 */
package app.meep.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal class RequestLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val disposable: Job,
) : RequestDelegate {

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun detach() {
        lifecycle.removeObserver(this)
    }

    /**
     * Cancelling here stops the request once the lifecycle is destroyed. Under GlobalLifecycle
     * this never happens.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposable.cancel(null)
    }
}
