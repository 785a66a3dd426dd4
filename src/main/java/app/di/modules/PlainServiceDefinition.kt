/*
 * Creates a ProductRepository backed by the FaresApi that Koin resolves from the calling scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import products.ProductRepository
import remote.api.FaresApi

val PlainServiceDefinition: Function2<Scope, ParametersHolder, ProductRepository> =
    { scope, params -> ProductRepository(scope.get(FaresApi::class)) }
