package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
import app.holders.ContentHolderAlt

/**
 * Builds a ContentHolderAlt from the contact form service; p is never read.
 */
val RouterWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    ContentHolderAlt(contactFormService = scope.get())
}
