/*
 * Unregisters the SMS receiver when the composition effect that returned this object is disposed,
 * pairing with the registration done by the SMS code screen.
 */
package app.phone.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.logging.AppLogger
import sms.SmsReceiver

class ReceiverDisposable(
    private val context: Context,
    private val receiver: SmsReceiver
) : DisposableEffectResult {
    override fun dispose() {
        AppLogger.instance.debug("SMSReceiver onDispose unregisterReceiver")
        context.unregisterReceiver(receiver)
    }
}
