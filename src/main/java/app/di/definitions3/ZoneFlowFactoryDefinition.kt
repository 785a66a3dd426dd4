package app.di.definitions3

import zone2.ZoneFlowFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.auth.UserProfileStore

/**
 * Builds a ZoneFlowFactory from the UserProfileStore in the scope; the parameters holder is
 * ignored.
 */
internal object ZoneFlowFactoryDefinition : Function2<Scope, ParametersHolder, ZoneFlowFactory> {
    /**
     * Null qualifier and null parameters select the unqualified UserProfileStore binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneFlowFactory = ZoneFlowFactory(scope.get<UserProfileStore>())
}
