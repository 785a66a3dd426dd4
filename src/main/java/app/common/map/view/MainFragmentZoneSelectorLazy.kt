/*
 * Supplies the ZoneSelector lazily: invoke resolves it from Koin through the held
 * ComponentCallbacks, and nothing is looked up before that call.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import zones.ZoneSelector

internal class MainFragmentZoneSelectorLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<ZoneSelector>(0), () -> ZoneSelector {
    override fun invoke(): ZoneSelector {
        return componentCallbacks.get<ZoneSelector>()
    }
}
