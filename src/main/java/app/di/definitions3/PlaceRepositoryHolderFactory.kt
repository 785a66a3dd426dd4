/*
 * Builds a PlaceRepositoryHolder around the AddressResolver looked up in the scope.
 */
package app.di.definitions3

internal val PlaceRepositoryHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    place.location.PlaceRepositoryHolder(
        s.get<location.AddressResolver>(),
    )
}
