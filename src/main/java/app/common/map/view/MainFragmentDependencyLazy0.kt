package app.common.map.view

import android.content.ComponentCallbacks
import branding.LogoResolver
import kotlin.jvm.internal.Lambda

internal class MainFragmentDependencyLazy0(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<LogoResolver>(0), () -> LogoResolver {
    /**
     * Resolves the logo resolver on each invoke; qualifier and parameters are ignored.
     */
    override fun invoke(): LogoResolver {
        return u00.a_2.b(componentCallbacks).a(LogoResolver::class, null, null)
    }
}
