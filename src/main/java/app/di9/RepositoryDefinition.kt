/*
 * Koin definition building PaymentPreferences with a dataStore resolved from the calling scope;
 * the parameters are unused.
 */
package app.di9

import app.daldalor.PaymentPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : (Scope, ParametersHolder) -> PaymentPreferences {
    /**
     * Creation fails unless a matching DataStore binding is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentPreferences = PaymentPreferences(
        dataStore = scope.get()
    )
}
