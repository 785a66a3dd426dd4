/*
 * Builds a NotificationsUseCase from a settings repository and a profile repository resolved from
 * the Koin scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notifications.NotificationsUseCase

val readerServiceFactory = ReaderServiceFactory()

class ReaderServiceFactory : Function2<Scope, ParametersHolder, NotificationsUseCase> {
    // The settings repository is resolved first, and a missing definition for either one aborts
    // construction.
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsUseCase =
        NotificationsUseCase(
            settingsRepository = scope.get(),
            profileRepository = scope.get(),
        )
}
