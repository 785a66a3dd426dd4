/*
 * Assembles a CompositeGateway from six scope dependencies: timetable and trip plan gateways, a
 * PDF generator, a user profile store, and notification and reserve clients.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import gateway.CompositeGateway
import org.koin.core.scope.Scope

val compositeGatewayFactory = CompositeGatewayFactory()

class CompositeGatewayFactory : Function2<Scope, ParametersHolder, CompositeGateway> {
    // All six are resolved top to bottom before the constructor runs.
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompositeGateway =
        CompositeGateway(
            timetableGateway = scope.get(),
            tripPlanGateway = scope.get(),
            pdfGenerator = scope.get(),
            userProfileStore = scope.get(),
            notificationClient = scope.get(),
            reserveClient = scope.get(),
        )
}
