// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package common

import com.google.android.gms.tasks.Task
import tasks.TapAndPayTask

/** The task of a request. */
object Tasks {
    @JvmStatic
    fun toTask(request: TapAndPayTask, converter: Any?): Task<Any> = request.task
}
