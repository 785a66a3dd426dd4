/*
 * Hands out the ZoneRepository on demand by asking Koin for it through the stored
 * ComponentCallbacks, with a new lookup on every invoke.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneRepository

internal class MainFragmentZoneRepositoryLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<ZoneRepository>(0), () -> ZoneRepository {
    override fun invoke(): ZoneRepository {
        return componentCallbacks.get<ZoneRepository>()
    }
}
