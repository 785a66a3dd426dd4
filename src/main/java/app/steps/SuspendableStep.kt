/*
 * Declares a single-step contract whose suspending execute() yields a T.
 */
package app.steps

public interface SuspendableStep<T> {
    public suspend fun execute(): T
}
