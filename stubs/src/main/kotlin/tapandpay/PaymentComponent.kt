// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package tapandpay

import android.content.Context
import android.os.Looper
import gmsapi.ApiClient
import gmsapi.ListenerHolder
import runner.TaskRunner

/** The wallet's client. */
class PaymentComponent(@JvmField val context: Context) {
    @JvmField
    val service: Context = context

    @JvmField
    val apiClient = ApiClient()

    @JvmField
    val taskRunner = TaskRunner()

    /** The looper that listeners are called on. */
    @JvmField
    val f: Looper = context.mainLooper

    /** Registers a listener of the wallet's data; the wallet here never changes, so it is never called. */
    fun registerListener(register: RegisterListenerMethod, unregister: UnregisterListenerMethod, done: Any) {
    }
}

/** How a data listener is registered. */
class RegisterListenerMethod(@JvmField val holder: ListenerHolder<*>, keyHolder: ListenerHolder<*>)

/** How a data listener is unregistered. */
class UnregisterListenerMethod

/** Turns a request's result into the value that its task answers (here the result itself). */
object ResultConverter {
    fun convert(result: Any?): Any? = result
}
