/*
 * Creates a FlightRepositoryImpl whose single dependency is the AirportApi resolved from the
 * calling Koin scope.
 */
package app.di.modules

import mappers.FlightRepositoryImpl
import remote.api.AirportApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SessionServiceDefinition: Function2<Scope, ParametersHolder, FlightRepositoryImpl> =
    { scope, params -> FlightRepositoryImpl(scope.get(AirportApi::class)) }
