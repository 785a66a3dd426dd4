/*
 * Calls onComplete with ProfileAction.None before calling onDismiss, so the reset happens before
 * the dismissal.
 */
package errors

@Suppress("KotlinFunctionalStyle")
class RunThenNotifyAction(
    private val onDismiss: () -> Unit,
    private val onComplete: (ProfileAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onComplete(ProfileAction.None)
        onDismiss()
    }
}
