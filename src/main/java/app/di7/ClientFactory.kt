package app.di7

import kotlin.jvm.functions.Function2
import sms.SmsCodeHandler

/**
 * Returns a new SmsCodeHandler on each call; scope and params are ignored.
 */
object ClientFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any = SmsCodeHandler()
}
