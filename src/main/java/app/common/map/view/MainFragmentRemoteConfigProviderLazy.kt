/*
 * Gets the RemoteConfigProvider from Koin on demand: invoke resolves it through the stored
 * ComponentCallbacks, so nothing is created before the first call.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import remoteconfig.RemoteConfigProvider

internal class MainFragmentRemoteConfigProviderLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<RemoteConfigProvider>(0), () -> RemoteConfigProvider {
    override fun invoke(): RemoteConfigProvider {
        return componentCallbacks.get<RemoteConfigProvider>()
    }
}
