/*
 * A state reducer that ignores its input and always returns Idle.
 */
package app.ferry.tickets

object ErrorStateReducer : (PassengerLoadState) -> PassengerLoadState {
    override fun invoke(state: PassengerLoadState): PassengerLoadState {
        return PassengerLoadState.Idle
    }
}
