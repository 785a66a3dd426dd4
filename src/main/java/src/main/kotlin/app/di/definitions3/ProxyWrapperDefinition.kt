package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.theme2.ThemeStateProvider

/**
 * Builds a ThemeStateProvider from the scope's user profile store; p is ignored.
 */
val ProxyWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ThemeStateProvider(userProfileStore = scope.get())
}
