/*
 * Wraps a nullable action as a plain function; invoking it does nothing when the action is null.
 */
package ui.routecard

class ActionLambda(val action: (() -> Unit)?): () -> Unit
{
    override fun invoke()
    {
        action?.invoke()
    }
}
