/*
 * A state reducer that ignores its input and always returns Loading.
 */
package app.ferry.tickets

object LoadingStateReducer : (PassengerLoadState) -> PassengerLoadState {
    override fun invoke(state: PassengerLoadState): PassengerLoadState {
        return PassengerLoadState.Loading
    }
}
