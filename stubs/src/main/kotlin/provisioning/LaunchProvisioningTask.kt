// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry here serves: the pieces of its client that
// the decompiled device-wallet files (payment2/) hold inlined, under the names they use. The wallet is not available
// here: every request fails with TapAndPay's status TAP_AND_PAY_UNAVAILABLE (15009).
package provisioning

import android.app.Activity
import runner.TaskRunner
import tasks.TapAndPayTask

/** The request to add a card that the wallet holds as a token (activation with identity verification). */
class LaunchProvisioningTask(
    runner: TaskRunner,
    activity: Activity?,
    network: Int,
    tokenReferenceId: String?,
    displayName: String?,
    tokenServiceProvider: Int
) : TapAndPayTask()
