/*
 * Builds the notifications ReservesHolder around the ProfileNotificationsSource in the calling
 * scope, the same source type the profile and settings holders take.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profilenotifications.ProfileNotificationsSource
import notifications.ReservesHolder

internal class ReservesHolderDefinition : Function2<Scope, ParametersHolder, ReservesHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReservesHolder {
        return ReservesHolder(
            scope.get<ProfileNotificationsSource>()
        )
    }
}
