/*
 * A function object that passes its captured SearchRoute to the handler when invoked.
 */
package app.booking.ui

internal class ForwardActionLambda(private val action: ItineraryFoundHandler, private val state: SearchRoute) : ( ) -> Unit {
    override fun invoke() {
        action.invoke(state)
    }
}
