/*
 * Sends each received value to the event sink and then runs onSent, so onSent is skipped if send
 * throws.
 */
package app.confirmcode

import events.EventSink
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ChannelSender(
    private val channel: EventSink<Any?>,
    private val onSent: Function0<Unit>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        channel.send(value)
        onSent()
    }
}
