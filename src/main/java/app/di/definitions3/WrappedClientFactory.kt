/*
 * Builds a NotificationCounts object from the source dependency resolved in the Koin scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notifications.NotificationCounts

val wrappedClientFactory = WrappedClientFactory()

class WrappedClientFactory : Function2<Scope, ParametersHolder, NotificationCounts> {
    // Throws Koin's lookup error if no definition matches the source parameter's type.
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationCounts =
        NotificationCounts(
            source = scope.get(),
        )
}
