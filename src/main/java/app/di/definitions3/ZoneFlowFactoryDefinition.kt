package app.di.definitions3

import zone2.ZoneFlowFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.auth.UserProfileStore

/**
 * Builds a ZoneFlowFactory from the UserProfileStore in the scope; the parameters holder p2 is
 * ignored.
 */
internal object ZoneFlowFactoryDefinition : Function2<Scope, ParametersHolder, ZoneFlowFactory> {
    /**
     * Null qualifier and null parameters select the unqualified UserProfileStore binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ZoneFlowFactory = ZoneFlowFactory(p1.get<UserProfileStore>())
}
