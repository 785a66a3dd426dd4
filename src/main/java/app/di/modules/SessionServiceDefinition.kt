package app.di.modules

import mappers.FlightRepositoryImpl
import remote.api.AirportApi
import Ul.ParametersHolder
import Xl.Scope

/**
 * Builds the flight repository from the unqualified AirportApi resolved in this scope.
 */
val SessionServiceDefinition: Function2<Scope, ParametersHolder, FlightRepositoryImpl> =
    { scope, params -> FlightRepositoryImpl(scope.a(null, null, AirportApi::class)) }
