package app.di7

import kotlin.jvm.functions.Function2

/**
 * Hands the whole scope to CompanyZoneMapCallback; params are ignored.
 */
object ServiceFactoryA : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any =
        CompanyZoneMapCallback(scope)
}
