/*
 * Gives a Lifecycle that is always RESUMED.
 */
package app.meep.image

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [Lifecycle] that has reached the [Lifecycle.State.RESUMED] state and will remain in that state
 * indefinitely.
 */
internal object GlobalLifecycle : Lifecycle() {

    private val owner = LifecycleOwner { GlobalLifecycle }

    override fun getCurrentState() = State.RESUMED

    /**
     * Each new observer gets onCreate, onStart and onResume at once, in that order, with the fixed
     * owner. Observers that are not DefaultLifecycleObserver fail the require. No pause, stop or
     * destroy is ever sent.
     */
    override fun addObserver(observer: LifecycleObserver) {
        require(observer is DefaultLifecycleObserver) { "$observer must implement androidx.lifecycle.DefaultLifecycleObserver." }
        observer.onCreate(owner)
        observer.onStart(owner)
        observer.onResume(owner)
    }

    override fun removeObserver(observer: LifecycleObserver) {}

    override fun toString() = "coil.request.GlobalLifecycle"
}
