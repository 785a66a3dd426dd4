/*
 * Casts its argument to Number and truncates it with toInt, so 2.9 becomes 2. A non-Number
 * argument throws ClassCastException.
 */
package app.booking

import kotlin.jvm.functions.Function1

object EnterIntMapper : Function1<Any, Int> {
    override fun invoke(p: Any): Int = (p as Number).toInt()
}
