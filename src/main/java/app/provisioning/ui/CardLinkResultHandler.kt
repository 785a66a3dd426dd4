/*
 * Passes a token to onResult, then calls onDone, always in that order.
 */
package app.provisioning.ui

internal class CardLinkResultHandler(
    private val onResult: (String) -> Unit,
    private val onDone: EmitIdleStateAction
) : (String) -> Unit {
    override fun invoke(token: String) {
        onResult(token)
        onDone()
    }
}
