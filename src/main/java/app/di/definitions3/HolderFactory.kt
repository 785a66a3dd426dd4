/*
 * Builds a PaymentEligibilityChecker from a repository and a preferences object, both looked up by
 * type in the Koin scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.PaymentEligibilityChecker

val holderFactory = HolderFactory()

class HolderFactory : Function2<Scope, ParametersHolder, PaymentEligibilityChecker> {
    // The repository is resolved before the preferences object.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentEligibilityChecker =
        PaymentEligibilityChecker(
            repository = scope.get(),
            preferences = scope.get(),
        )
}
