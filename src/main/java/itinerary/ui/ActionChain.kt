/*
 * Runs the navigation action first, then the extra callback, as one call.
 */
package itinerary.ui

class ActionChain(val first: NavigateStopsAction, val second:()->Unit) {
    operator fun invoke() {
        first()
        second()
    }

}
