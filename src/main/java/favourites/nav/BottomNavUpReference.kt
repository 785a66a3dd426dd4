/*
 * Wraps receiver.up() as a no-argument function for callback parameters.
 */
package favourites.nav

import app.bottomnav.BottomNavCommandHandler

class BottomNavUpReference(private val receiver: BottomNavCommandHandler) : () -> Unit {

    override fun invoke() {
        receiver.up()
    }
}
