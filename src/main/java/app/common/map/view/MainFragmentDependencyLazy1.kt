package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import session.SessionManager

internal class MainFragmentDependencyLazy1(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<SessionManager>(0), () -> SessionManager {
    /**
     * Resolves the session manager each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): SessionManager {
        return u00.a_2.b(componentCallbacks).a(SessionManager::class, null, null)
    }
}
