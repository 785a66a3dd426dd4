package sms

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An interface for handling received SMS messages.
 */
interface SmsCallback {

    /**
     * Notifies the listener that an SMS message has been received.
     *
     * @param code The received SMS message.
     */
    fun onSmsCodeReceived(code: String)

    /**
     * Provides a [MutableSharedFlow] that emits received SMS messages.
     *
     * @return A [MutableSharedFlow] that emits [String] values, where each value is an SMS message.
     */
    fun getEvents(): MutableSharedFlow<String>
}
