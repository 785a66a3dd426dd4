/*
 * Builds ReservationDependencies from the VehicleRepository resolved in the given Koin scope.
 */
package app.di.definitions3

internal val ReservationDependenciesFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    userAccess.ReservationDependencies(
        s.get<repository4.VehicleRepository>(),
    )
}
