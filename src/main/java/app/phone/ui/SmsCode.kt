/*
 * Listens for an SMS verification code while the composable is on screen. One effect collects
 * texts from the injected callback source and passes them through Emitter, which calls onCodeReady
 * only for a code of the right length. A second effect registers the receiver and starts the SMS
 * user-consent flow, and a disposable effect unregisters the receiver when the composable leaves.
 */
package app.phone.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.confirmcode.CodeState
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.compose.koinInject
import sms.SmsReceiver
import sms.SmsCallback

@Composable
fun SmsCodeScreen(
    codeLength: Int = 6,
    receiver: SmsReceiver = koinInject(),
    repository: SmsCallback = koinInject(),
    onCodeReady: (CodeState) -> Unit
) {
    val context = LocalContext.current

    // The constant null key makes each effect start once and never restart on recomposition.
    LaunchedEffect(null) {
        repository.getEvents().collect(Emitter(codeLength, onCodeReady))
    }

    LaunchedEffect(null) {
        // Android 13 (API 33) and later take an explicit export flag; the receiver only accepts
        // broadcasts from senders holding the SMS Retriever permission.
        if (Build.VERSION.SDK_INT < 33) {
            context.registerReceiver(receiver, SmsReceiver.smsFilter, SmsRetriever.SEND_PERMISSION, null)
        } else {
            context.registerReceiver(receiver, SmsReceiver.smsFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        }

        SmsRetriever.getClient(context).apply {
            startSmsUserConsent(null)
        }
    }

    DisposableEffect(null) {
        ReceiverDisposable(context, receiver)
    }
}
