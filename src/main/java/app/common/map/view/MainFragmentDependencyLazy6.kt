package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneTracker

internal class MainFragmentDependencyLazy6(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<ZoneTracker>(0), () -> ZoneTracker {
    /**
     * Resolves the zone tracker each invoke; qualifier and parameters are ignored.
     */
    override fun invoke(): ZoneTracker {
        return u00.a_2.b(componentCallbacks).a(ZoneTracker::class, null, null)
    }
}
