// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package gmsapi

import android.os.Looper
import tasks.TapAndPayTask

/** Runs the wallet's read requests (active wallet, token status). */
class ApiClient {
    fun enqueue(request: TapAndPayTask) = request.fail()
}

/** A listener, the looper it is called on and its key. */
class ListenerHolder<L>(@JvmField val looper: Looper?, @JvmField val listener: L, type: String) {
    @JvmField
    val key = ListenerKey(listener, type)

    /** A listener's identity. */
    data class ListenerKey(val listener: Any?, val type: String)
}
