package app.common.map.view

import android.content.ComponentCallbacks
import deeplinks.DeepLinkHandler
import kotlin.jvm.internal.Lambda

internal class MainFragmentDependencyLazy14(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<DeepLinkHandler>(0), () -> DeepLinkHandler {
    /**
     * Resolves the deep link handler each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): DeepLinkHandler {
        return u00.a_2.b(componentCallbacks).a(DeepLinkHandler::class, null, null)
    }
}
