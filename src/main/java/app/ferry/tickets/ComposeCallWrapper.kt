/*
 * Packs the arguments of one of two composables behind a single no-argument composable call, so a
 * caller can hold it as a value and render it later.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.login.LoginDialog
import app.signup.phone.LoginState
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions

/**
 * The mode picks the target: 0 for the passenger sheet and any other value for the login dialog.
 * Each public constructor fixes the mode and the argument types that the casts in invoke expect.
 */
class ComposeCallWrapper private constructor(private val mode: Int, private val action: () -> Unit, private val title: Any, private val data: Any, private val content: Function<*>) {

    constructor(title: String, state: LoginState, content: (Any, Any) -> Unit, action: () -> Unit) : this(1, action, title, state, content)

    constructor(action: () -> Unit, passengers: List<Passenger>, onPassengersUpdated: (List<PassengerOptions>) -> Unit, options: List<PassengerOptions>) : this(0, action, passengers, options, onPassengersUpdated)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> PassengerSelectionSheet(action, title as List<Passenger>, content as (List<PassengerOptions>) -> Unit, data as List<PassengerOptions>)
            else -> LoginDialog((title as String), (data as LoginState), (content as (Any, Any) -> Unit), action)
        }
    }
}
