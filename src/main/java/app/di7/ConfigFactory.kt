package app.di7

import kotlin.jvm.functions.Function2
import drarador.DraraDorHost

/**
 * Returns a new DraraDorHost on each call; scope and params are ignored.
 */
object ConfigFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any = DraraDorHost()
}
