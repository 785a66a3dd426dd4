/*
 * Acts as a Koin definition that ignores its scope and parameters and returns the
 * LoggingInterceptor object itself.
 */
package app.di7

import app.network2.LoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConstantDefinition : Function2<Scope, ParametersHolder, LoggingInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LoggingInterceptor {
        return LoggingInterceptor
    }
}
