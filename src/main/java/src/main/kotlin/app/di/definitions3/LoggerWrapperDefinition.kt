package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.holders.ContentHolder

/**
 * Builds a ContentHolder from the contact form service; p is never read.
 */
val LoggerWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ContentHolder(contactFormService = scope.get())
}
