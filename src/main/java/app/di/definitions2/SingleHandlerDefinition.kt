/*
 * Builds a ContactFormDelegate, resolving its send-contact use case from the scope by the declared
 * type of that constructor parameter.
 */
package app.di.definitions2

import app.contactform.ContactFormDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleHandlerDefinition : Function2<Scope, ParametersHolder, ContactFormDelegate> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContactFormDelegate(
        sendContactUseCase = scope.get(),
    )
}
