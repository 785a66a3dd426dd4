package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneRepository

internal class MainFragmentDependencyLazy4(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<ZoneRepository>(0), () -> ZoneRepository {
    /**
     * Resolves the zone repository each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): ZoneRepository {
        return u00.a_2.b(componentCallbacks).a(ZoneRepository::class, null, null)
    }
}
