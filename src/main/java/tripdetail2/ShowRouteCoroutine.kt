/*
 * After a 600 ms pause, asks the screen to show the trip's start and end points, and does nothing
 * if either coordinate is missing.
 */
package tripdetail2

import kotlinx.coroutines.delay

class ShowRouteCoroutine(
    private val screen: TripDetailViewModel,
) {
    suspend operator fun invoke(){

        val from = screen.tripDetailUI.from?.coordinate
        val to = screen.tripDetailUI.to?.coordinate
        if (from == null || to == null) {
            return
        }
        delay(600L)

        screen.emitCommand(TripDetailCommand.ShowTrip(listOf(from,to)))

    }
}
