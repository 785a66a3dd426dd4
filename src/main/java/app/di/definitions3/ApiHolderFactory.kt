/*
 * Builds a zones ApiHolder around the PlaceSearchApi resolved from the Koin scope.
 */
package app.di.definitions3

internal val ApiHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    zones.ApiHolder(
        s.get<app.client.remote.PlaceSearchApi>(),
    )
}
