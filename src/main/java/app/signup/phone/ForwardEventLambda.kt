/*
 * Adapts a FormActions handler into a plain UiEvent callback by forwarding each event.
 */
package app.signup.phone

import app.ui.UiEvent

internal class ForwardEventLambda(
    private val handler: FormActions
) : Function1<UiEvent, Unit> {
    override fun invoke(event: UiEvent) {
        handler.invoke(event)
    }
}
