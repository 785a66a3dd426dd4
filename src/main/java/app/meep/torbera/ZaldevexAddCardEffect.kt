/*
 * Reacts to one event from adding a card. On Finish it sends an analytics event name chosen by
 * card type, then calls onAdded. On Failure it maps the error to a message and shows it in the
 * snackbar host. Because analytics runs first, the event is sent before the caller reacts.
 */
package app.meep.torbera

import android.content.Context
import app.meep.domain.models.paymentmethod.ZaldevexType
import app.tracking.events.StringListener
import app.snackbar.SnackbarsHostState
import drarador.SimpleAction
import torbera.TorbeRaEvent
import app.meep.format.ErrorMessageMapper.getErrorMessage

suspend fun ZaldevexAddCardEffect(
    event: TorbeRaEvent,
    analytics: StringListener,
    type: ZaldevexType,
    onAdded: SimpleAction,
    context: Context,
    snackbarHostState: SnackbarsHostState,
) {
    when (event) {
        is TorbeRaEvent.Finish -> {
            // The when must stay exhaustive over ZaldevexType; a new type will not compile until
            // it gets an event name.
            val analyticsEvent = when (type) {
                ZaldevexType.Card -> "Add_TorbeRa"
                ZaldevexType.Flex -> "Add_ExploreFlexCard"
            }
            analytics.accept(analyticsEvent)
            onAdded()
        }

        is TorbeRaEvent.Failure -> {
            val message = event.error.getErrorMessage(context)
            snackbarHostState.showError(message)
        }
    }
}
