/*
 * Binds a form state to a callback, giving a no-argument action.
 */
package app.signup.phone

internal class StateActionBinding(
    private val function: (UserInfoFormState) -> Unit,
    private val state: UserInfoFormState
) : () -> Unit {
    override fun invoke() {
        function(state)
    }
}
