package app.di7

import appconstants.ConstantsHolder
import kotlin.jvm.functions.Function2

/**
 * Returns the existing ConstantsHolder.constants value instead of building a new one.
 */
object ConstantProvider : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any = ConstantsHolder.constants
}
