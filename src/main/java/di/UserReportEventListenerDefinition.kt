/*
 * A Koin definition that returns the ZendeskUserReport object whatever scope or parameters it
 * gets, so each resolution yields that one instance.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.zendesk.ZendeskUserReport

internal object UserReportEventListenerDefinition : Function2<Scope, ParametersHolder, ZendeskUserReport> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZendeskUserReport = ZendeskUserReport
}
