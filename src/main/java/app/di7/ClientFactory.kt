/*
 * Creates a fresh SmsCodeHandler on each call; the Koin scope and parameters go unused.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sms.SmsCodeHandler

object ClientFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SmsCodeHandler()
}
