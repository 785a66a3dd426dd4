/*
 * Turns a ProfileAction callback into a no-argument one that always passes ProfileAction.None.
 */
package errors

@Suppress("KotlinFunctionalStyle")
class InvokeWithDefaultAction(private val onStateChange: (ProfileAction) -> Unit) :
    () -> Unit {
    override fun invoke() = onStateChange(ProfileAction.None)
}
