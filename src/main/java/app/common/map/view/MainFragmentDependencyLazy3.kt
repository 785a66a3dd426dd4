package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import location.LocationProvider

internal class MainFragmentDependencyLazy3(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<LocationProvider>(0), () -> LocationProvider {
    /**
     * Resolves the location provider each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): LocationProvider {
        return u00.a_2.b(componentCallbacks).a(LocationProvider::class, null, null)
    }
}
