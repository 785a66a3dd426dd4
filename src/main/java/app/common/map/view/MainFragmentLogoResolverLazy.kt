/*
 * Defers getting the LogoResolver: invoke asks Koin for it through the held ComponentCallbacks,
 * and each call performs its own lookup rather than reusing a result.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import branding.LogoResolver
import kotlin.jvm.internal.Lambda

internal class MainFragmentLogoResolverLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<LogoResolver>(0), () -> LogoResolver {
    override fun invoke(): LogoResolver {
        return componentCallbacks.get<LogoResolver>()
    }
}
