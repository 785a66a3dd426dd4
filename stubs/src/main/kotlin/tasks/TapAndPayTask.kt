// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package tasks

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** A request to the wallet and the task that completes with its answer. */
abstract class TapAndPayTask {
    private val source = TaskCompletionSource<Any>()

    @JvmField
    val task: Task<Any> = source.task

    /** Answers that the wallet is not available. */
    fun fail() {
        source.trySetException(ApiException(Status(TAP_AND_PAY_UNAVAILABLE)))
    }

    companion object {
        /** TapAndPayStatusCodes.TAP_AND_PAY_UNAVAILABLE. */
        const val TAP_AND_PAY_UNAVAILABLE = 15009
    }
}

/** The request of the device's stable hardware id. */
class FetchTask(runner: runner.TaskRunner) : TapAndPayTask()

/** The request to create a wallet on the device. */
class WalletTask(runner: runner.TaskRunner, activity: android.app.Activity, requestCode: Int) : TapAndPayTask()

/** The request to push a card to the wallet. */
class ProvisionTask(runner: runner.TaskRunner, activity: android.app.Activity, request: request.ProvisionRequest) : TapAndPayTask()
