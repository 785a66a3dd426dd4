/*
 * On every ON_RESUME, reads the context's current resource configuration and passes it to the
 * listener held in a Compose State. All other lifecycle events are ignored.
 */
package app.lifecycle

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ConfigurationChangeObserver(
    private val context: Context,
    private val configListener: State<(Configuration) -> Unit>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val config = context.resources.configuration
                // Reading value at call time uses whichever listener the State holds now.
                configListener.value.invoke(config)
            }
            else -> Unit
        }
    }
}
