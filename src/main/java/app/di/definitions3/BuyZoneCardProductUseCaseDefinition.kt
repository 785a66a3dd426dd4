/*
 * Factory lambda for Koin that builds a BuyZoneCardProductUseCase, resolving each of its three
 * constructor dependencies from the scope by type; p is ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.BuyZoneCardProductUseCase

val BuyZoneCardProductUseCaseDefinition = { scope: Scope, p: ParametersHolder ->
    BuyZoneCardProductUseCase(
        zoneCardProductDataSource = scope.get(),
        postBuyProductDependencies = scope.get(),
        zoneChangeUseCase = scope.get(),
    )
}
