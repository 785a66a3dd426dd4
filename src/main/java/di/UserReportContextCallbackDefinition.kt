package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.zendesk.ZendeskUserReport

/**
 * Identical to UserReportEventListenerDefinition, so both bindings resolve to the same ZendeskUserReport object.
 */
internal object UserReportContextCallbackDefinition : Function2<Scope, ParametersHolder, ZendeskUserReport> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZendeskUserReport = ZendeskUserReport
}
