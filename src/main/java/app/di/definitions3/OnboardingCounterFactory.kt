/*
 * Builds a RetryPolicy from a threshold registered under the "CompilationNumberToShowOnboarding"
 * qualifier and a gateway resolved by type.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import app.zone.sync.RetryPolicy

val onboardingCounterFactory = OnboardingCounterFactory()

class OnboardingCounterFactory : Function2<Scope, ParametersHolder, RetryPolicy> {
    // The threshold's type comes from the RetryPolicy parameter, and only a definition with this
    // exact qualifier name matches.
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetryPolicy =
        RetryPolicy(
            threshold = scope.get(qualifier = qualifier("CompilationNumberToShowOnboarding")),
            gateway = scope.get(),
        )
}
