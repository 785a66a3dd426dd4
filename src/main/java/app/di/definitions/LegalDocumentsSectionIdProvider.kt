/*
 * Resolves AppConfiguration from the Koin scope and yields its legalDocumentsSectionId, ignoring
 * any resolution parameters supplied.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionNaming")
val LegalDocumentsSectionIdProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.legalDocumentsSectionId
}
