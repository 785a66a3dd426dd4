/*
 * Builds a ContentHolder around the contact form service resolved from the Koin scope; p is
 * unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.holders.ContentHolder

val LoggerWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ContentHolder(contactFormService = scope.get())
}
