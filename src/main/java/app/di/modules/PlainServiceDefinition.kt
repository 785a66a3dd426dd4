package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import products.ProductRepository
import remote.api.FaresApi

/**
 * Product repository needs only FaresApi; parameters passed at resolution are ignored.
 */
val PlainServiceDefinition: Function2<Scope, ParametersHolder, ProductRepository> =
    { scope, params -> ProductRepository(scope.a(null, null, FaresApi::class)) }
