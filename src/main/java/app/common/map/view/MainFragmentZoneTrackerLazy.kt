/*
 * Resolves the ZoneTracker from Koin through the stored ComponentCallbacks whenever invoke is
 * called, so the lookup happens at first use.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneTracker

internal class MainFragmentZoneTrackerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<ZoneTracker>(0), () -> ZoneTracker {
    override fun invoke(): ZoneTracker {
        return componentCallbacks.get<ZoneTracker>()
    }
}
