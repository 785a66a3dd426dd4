/*
 * Builds ZoneDependencies from the user profile store and the ZoneRepository found in scope.
 */
package app.di.definitions3

internal val ZoneDependenciesFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    zones2.ZoneDependencies(
        s.get<app.auth.UserProfileStore>(),
        s.get<repository.ZoneRepository>(),
    )
}
