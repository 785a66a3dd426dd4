/*
 * Builds a CompanyZoneSearchAdapter, resolving its company zone query API from the scope by the
 * constructor parameter's declared type.
 */
package app.di.definitions2

import data.companyzone.CompanyZoneSearchAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRepositoryDefinition : Function2<Scope, ParametersHolder, CompanyZoneSearchAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CompanyZoneSearchAdapter(
        companyZoneQueryApi = scope.get(),
    )
}
