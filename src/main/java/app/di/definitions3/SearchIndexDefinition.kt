/*
 * Creates a PromotionsHolder around the ProfileNotificationsSource resolved from the Koin scope;
 * resolution throws if the scope has no definition for that source.
 */
package app.di.definitions3

import notifications.PromotionsHolder
import profilenotifications.ProfileNotificationsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchIndexDefinition : Function2<Scope, ParametersHolder, PromotionsHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PromotionsHolder {
        return PromotionsHolder(scope.get<ProfileNotificationsSource>())
    }
}
