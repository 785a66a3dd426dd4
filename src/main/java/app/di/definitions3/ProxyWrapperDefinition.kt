/*
 * Builds a ThemeStateProvider around the themeRepository resolved from the Koin scope; p is
 * unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.theme2.ThemeStateProvider

val ProxyWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ThemeStateProvider(themeRepository = scope.get())
}
