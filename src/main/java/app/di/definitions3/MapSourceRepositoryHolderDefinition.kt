/*
 * Builds a RepositoryHolder from the mapsource DataSource; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dependencies.RepositoryHolder
import mapsource.DataSource

internal object MapSourceRepositoryHolderDefinition : Function2<Scope, ParametersHolder, RepositoryHolder> {
    /**
     * It asks for the same DataSource type as MapDependenciesDefinition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryHolder = RepositoryHolder(scope.get<DataSource>())
}
