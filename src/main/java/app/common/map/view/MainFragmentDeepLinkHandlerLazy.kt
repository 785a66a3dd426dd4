/*
 * Resolves a DeepLinkHandler from Koin through the given ComponentCallbacks each time invoke is
 * called, so creation is put off until the handler is first needed.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import app.deeplink.DeepLinkHandler
import kotlin.jvm.internal.Lambda

internal class MainFragmentDeepLinkHandlerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<DeepLinkHandler>(0), () -> DeepLinkHandler {
    override fun invoke(): DeepLinkHandler {
        return componentCallbacks.get<DeepLinkHandler>()
    }
}
