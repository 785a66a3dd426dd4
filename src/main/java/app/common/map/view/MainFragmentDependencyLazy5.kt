package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneSelector

internal class MainFragmentDependencyLazy5(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<ZoneSelector>(0), () -> ZoneSelector {
    /**
     * Resolves the zone selector each invoke; qualifier and parameters are ignored.
     */
    override fun invoke(): ZoneSelector {
        return u00.a_2.b(componentCallbacks).a(ZoneSelector::class, null, null)
    }
}
