/*
 * Shared empty Bundle lambda for events that need no extra parameters.
 */
package app.analytics

import android.os.Bundle

class NoOpBundleAction : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {}

    companion object {
        val instance = NoOpBundleAction()
    }
}
