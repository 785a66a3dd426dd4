package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Hands the whole scope to CompanyZoneMapCallback; params are ignored.
 */
object ServiceFactoryA : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CompanyZoneMapCallback(scope)
}
