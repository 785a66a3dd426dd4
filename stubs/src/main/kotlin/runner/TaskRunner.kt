// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package runner

import tasks.TapAndPayTask

/** Runs the wallet's requests that need an activity (create a wallet, push a card, read the hardware id). */
class TaskRunner {
    fun submit(task: TapAndPayTask) = task.fail()

    fun execute(task: TapAndPayTask) = task.fail()
}
