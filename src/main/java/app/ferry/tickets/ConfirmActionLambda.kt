/*
 * A no-argument callback that only forwards the call to the given SubmitFormLambda.
 */
package app.ferry.tickets

internal class ConfirmActionLambda(
    private val upCallback: SubmitFormLambda
) : Function0<Unit> {
    override fun invoke() {
        upCallback.invoke()
    }
}
