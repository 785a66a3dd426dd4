/*
 * Login check states: not yet known, login required, or logged in.
 */
package talveno

sealed class LoginCheckState {
    data object Idle : LoginCheckState()
    data object NeedLogin : LoginCheckState()
    data object Success : LoginCheckState()

}
