package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.logging.AppLogger

/**
 * A BroadcastReceiver that listens for SMS Retriever broadcasts and forwards the received
 * SMS messages to a [SmsCallback].
 *
 * ### How it works:
 * 1. The system sends a broadcast with the `com.google.android.gms.auth.api.phone.SMS_RETRIEVED` action.
 * 2. This receiver checks if the action is correct and if the `Status` of the message is `SUCCESS`.
 * 3. If successful, it extracts the SMS message content from the extras `Bundle`.
 * 4. The extracted SMS body is then passed to the provided [callback].
 *
 * @param callback The [SmsCallback] to notify when a new SMS message is received.
 */
class SmsReceiver(private val callback: SmsCallback) : BroadcastReceiver() {

    /**
     * Handles an SMS Retriever broadcast.
     *
     * @param context The application's context.
     * @param intent The intent containing the broadcast data, including the SMS message.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        // Any other action is ignored, so a receiver registered with a broader filter than
        // smsFilter still forwards only SMS Retriever broadcasts.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        val extras = intent.extras
        // The status is read untyped and checked with a type test, so a missing extra or a value
        // of another type becomes null instead of throwing.
        val statusObj = extras?.get(SmsRetriever.EXTRA_STATUS)
        val smsRetrieverStatus = if (statusObj is Status) statusObj else null

        // A null status compares unequal to SUCCESS, so broadcasts without extras, with a bad
        // status or with a failure code never reach the callback.
        if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
            // A null message body is dropped silently, so the callback only ever receives non-null
            // strings.
            val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
            if (message != null) {
                AppLogger.instance.debug("SMSReceiver new SMS")
                callback.onSmsCodeReceived(message)
            }
        }
    }

    companion object {
        /**
         * An IntentFilter for the SMS retrieved action.
         */
        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    }
}
