package sms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A class that handles received SMS messages by emitting them to observers.
 *
 * This class implements the [SmsCallback] interface and uses a [MutableSharedFlow]
 * to distribute the received SMS messages.
 */
class SmsCodeHandler : SmsCallback {

    // Coroutine scope for launching coroutines in the Default dispatcher.
    // The SupervisorJob ensures that a single child's failure does not cancel its parent.
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // A shared flow to emit SMS messages, with no replay and no extra buffer.
    private val events = MutableSharedFlow<String>()

    /**
     * Returns the flow of received SMS messages.
     *
     * Consumers can collect from this flow to react to new SMS messages.
     */
    override fun getEvents(): MutableSharedFlow<String> = events

    /**
     * Notifies the handler that a new SMS message has been received.
     *
     * This method will asynchronously emit the received message to all listeners
     * collecting from the [events] flow.
     *
     * @param code The SMS message that was received.
     */
    override fun onSmsCodeReceived(code: String) {
        // Launch a new coroutine in the defined scope to emit the message.
        scope.launch {
            // With no replay and no buffer, emit suspends until every current collector takes the
            // value; if none is collecting, the message is lost.
            events.emit(code)
        }
    }
}
