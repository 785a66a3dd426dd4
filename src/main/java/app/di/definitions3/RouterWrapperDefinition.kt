package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.holders.ContactFormSubmitterHolder

/**
 * Builds a ContactFormSubmitterHolder from the contact form service; p is never read.
 */
val RouterWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ContactFormSubmitterHolder(contactFormService = scope.get())
}
