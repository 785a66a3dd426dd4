/*
 * Produces a TokenSource whose only dependency is the ThemeLookup resolved from the Koin scope
 * passed to invoke.
 */
package app.di.definitions3

import app.lookup.ThemeLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import token.TokenSource

internal object MapTileClientDefinition : Function2<Scope, ParametersHolder, TokenSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenSource {
        return TokenSource(scope.get<ThemeLookup>())
    }
}
