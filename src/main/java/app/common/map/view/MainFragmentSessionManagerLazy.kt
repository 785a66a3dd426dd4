/*
 * Provides the SessionManager lazily: each invoke asks Koin for it through the stored
 * ComponentCallbacks and returns the instance from that definition.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import session.SessionManager

internal class MainFragmentSessionManagerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<SessionManager>(0), () -> SessionManager {
    override fun invoke(): SessionManager {
        return componentCallbacks.get<SessionManager>()
    }
}
