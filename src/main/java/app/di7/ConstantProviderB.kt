package app.di7

import constantsets.ConstantSet
import kotlin.jvm.functions.Function2

/**
 * Returns ConstantSet.second as is; ConstantProviderA returns first.
 */
object ConstantProviderB : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any = ConstantSet.second
}
