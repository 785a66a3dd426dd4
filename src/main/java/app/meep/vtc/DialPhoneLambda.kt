/*
 * Runs onBeforeDial first, then opens the dialer through ACTION_DIAL with a tel: URI built from
 * phoneNumber, which shows the number without placing the call.
 */
package app.meep.vtc

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DialPhoneLambda(
    private val onBeforeDial: CardProvisioner,
    private val context: Context,
    private val phoneNumber: String
) : () -> Unit {
    override fun invoke() {
        onBeforeDial.invoke()
        val intent = Intent(
            Intent.ACTION_DIAL, Uri.parse(
                "tel:" + phoneNumber
            )
        )
        context.startActivity(intent)
    }
}
