package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import remoteconfig.RemoteConfigProvider

internal class MainFragmentDependencyLazy11(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<RemoteConfigProvider>(0), () -> RemoteConfigProvider {
    /**
     * Resolves the remote config provider each invoke, ignoring the given qualifier and parameters
     * too.
     */
    override fun invoke(): RemoteConfigProvider {
        return u00.a_2.b(componentCallbacks).a(RemoteConfigProvider::class, null, null)
    }
}
