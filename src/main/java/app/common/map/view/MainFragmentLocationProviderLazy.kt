/*
 * Provides the LocationProvider lazily: every invoke makes a new Koin lookup through the stored
 * ComponentCallbacks and returns whatever that definition yields.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import location.LocationProvider

internal class MainFragmentLocationProviderLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<LocationProvider>(0), () -> LocationProvider {
    override fun invoke(): LocationProvider {
        return componentCallbacks.get<LocationProvider>()
    }
}
